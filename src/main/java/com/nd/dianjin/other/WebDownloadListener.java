package com.nd.dianjin.other;

import android.webkit.DownloadListener;

final class WebDownloadListener implements DownloadListener {
    WebDownloadListener(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    /**
     * Every download the web view starts goes to AdDownloadManager by URL only; the other arguments
     * are ignored.
     */
    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AdDownloadManager.getInstance(this.dialog.context).download(url);
    }

    final WebDialog dialog;
}
