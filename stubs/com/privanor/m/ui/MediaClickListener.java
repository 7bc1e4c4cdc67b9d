/*
 * Missing SDK class (the media window's buttons), written from its caller MediaControlView and its
 * tags: 0 close, 1 download, 2 more, 3 sound on (tap mutes), 4 sound off (tap plays).
 */
package com.privanor.m.ui;

import android.view.View;

final class MediaClickListener implements View.OnClickListener {
	final MediaControlView owner;

	MediaClickListener(MediaControlView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		switch ((Integer) view.getTag()) {
		case 0:
			new AutoDismissTask(owner).run();
			break;
		case 1:
			owner.dispatchAction(1);
			break;
		case 2:
			owner.openMediaPage();
			owner.dispatchAction(2);
			break;
		case 3:
			owner.pausePlayer();
			owner.updateVoiceIcon(false);
			break;
		case 4:
			owner.updateVoiceIcon(true);
			owner.handleVoiceClick(true);
			break;
		}
	}
}
