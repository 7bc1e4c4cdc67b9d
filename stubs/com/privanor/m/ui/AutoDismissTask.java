/*
 * Missing SDK class (closes the media window), written from its caller MediaControlView, which
 * posts it 5 s after showing when autoDismiss is set; the close button runs it too.
 */
package com.privanor.m.ui;

import android.view.View;

final class AutoDismissTask implements Runnable {
	final MediaControlView owner;

	AutoDismissTask(MediaControlView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.release();
		owner.setVisibility(View.GONE);
		owner.dispatchAction(0);
	}
}
