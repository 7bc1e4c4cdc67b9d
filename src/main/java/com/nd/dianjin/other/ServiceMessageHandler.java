/*
 * Routes download messages for an AdDownloadManager by their what code. Code 1 goes to
 * handleProgressMessage and code 2 goes to handleDownloadMessage.
 */
package com.nd.dianjin.other;

import android.os.Handler;
import android.os.Message;

final class ServiceMessageHandler extends Handler {
    @Override
    // android.os.Handler
    public final void handleMessage(Message message) {
        // A message without a payload, or with any other code, falls through to the base Handler.
        if (message.obj == null) {
            super.handleMessage(message);
            return;
        }
        switch (message.what) {
            case 1:
                AdDownloadManager.handleProgressMessage(this.service, (DownloadMessage) message.obj);
                return;
            case 2:
                this.service.handleDownloadMessage((DownloadMessage) message.obj);
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }

    ServiceMessageHandler(AdDownloadManager manager) {
        this.service = manager;
    }

    final AdDownloadManager service;
}
