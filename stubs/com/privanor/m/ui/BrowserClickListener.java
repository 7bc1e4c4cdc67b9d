/*
 * Missing SDK class (the web panel's buttons), written from its caller BrowserView and its tags:
 * 1 reload, 2 back, 3 forward, 4 close.
 */
package com.privanor.m.ui;

import android.view.View;

final class BrowserClickListener implements View.OnClickListener {
	final BrowserView owner;

	BrowserClickListener(BrowserView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		switch ((Integer) view.getTag()) {
		case 1:
			owner.reloadPage();
			break;
		case 2:
			owner.navigateBack();
			break;
		case 3:
			owner.navigateForward();
			break;
		case 4:
			owner.exitBrowser();
			break;
		}
	}
}
