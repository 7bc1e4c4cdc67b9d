/*
 * Missing SDK class (shows a hidden close button again after a while), written from its caller
 * MediaControlView, which hides the button and starts this thread.
 */
package com.privanor.m.ui;

import android.view.View;

final class HideViewTask extends Thread {
	static final long DELAY = 3000;
	final MediaControlView owner;
	final View view;

	HideViewTask(MediaControlView owner, View view) {
		this.owner = owner;
		this.view = view;
		setDaemon(true);
	}

	@Override
	public void run() {
		try {
			Thread.sleep(DELAY);
		} catch (InterruptedException e) {
			return;
		}
		owner.handler.post(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
			}
		});
	}
}
