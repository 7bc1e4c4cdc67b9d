/*
 * Missing SDK class (keeps the web panel's links inside its WebView), written from its caller
 * BrowserView.
 */
package com.privanor.m.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebViewClient extends WebViewClient {
	final BrowserView owner;

	BrowserWebViewClient(BrowserView owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
