/*
 * Missing SDK class (one media ad), written from its callers MediaControlView, BrowserView and
 * MyMediaActivity. Its files lie under <sdcard>/<appDir>/<id>/<folder>/.
 */
package com.privanor.m.download;

import android.os.Bundle;

public class MediaModel {
	public int id;
	public String folder;
	/** 1 framed with a button bar, 2 translucent popup. */
	public int mode;
	/** 1 plays the sound on start. */
	public int voiceFlag;

	/** What MyMediaActivity needs to open this ad's media page. */
	public Bundle getParams() {
		Bundle params = new Bundle();
		params.putInt("id", id);
		return params;
	}
}
