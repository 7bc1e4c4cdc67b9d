/*
 * A chrome client for BrowserView that shows the progress bar while a page loads, sets it to the
 * reported percentage, and hides it once progress reaches 100. Unlike the WebActivity client, it
 * leaves the navigation buttons alone.
 */
package com.privanor.m.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebPanelProgressClient extends WebChromeClient {
	final BrowserView owner;

	WebPanelProgressClient(BrowserView owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {

		owner.progressBar.setMax(100);

		if (progress < 100) {
			if (owner.progressBar.getVisibility() == View.GONE)
				owner.progressBar.setVisibility(View.VISIBLE);
			owner.progressBar.setProgress(progress);
		} else {
			owner.progressBar.setProgress(100);
			owner.progressBar.setVisibility(View.GONE);
		}

		super.onProgressChanged(view, progress);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}
}
