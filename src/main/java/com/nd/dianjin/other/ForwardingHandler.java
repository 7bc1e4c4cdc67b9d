/*
 * Handler bound to a given Looper that hands every message to MessageRouter.dispatch on that
 * Looper's thread.
 */
package com.nd.dianjin.other;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ForwardingHandler extends Handler {
    ForwardingHandler(Looper looper) {
        super(looper);
    }

    public final void handleMessage(Message msg) {
        MessageRouter.dispatch(msg);
    }
}
