/*
 * Missing SDK class (marks the media window's sound as played to its end, playState 3, so it is
 * not started again), written from its caller MediaControlView.
 */
package com.privanor.m.ui;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final MediaControlView owner;

	PlaybackCompletionListener(MediaControlView owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		owner.playState = 3;
	}
}
