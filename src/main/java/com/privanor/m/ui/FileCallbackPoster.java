/*
 * An image-load listener that wraps each loaded file and its index in an IconPostTask and posts it
 * to the given Handler. The icon update therefore runs on that Handler's thread, not on the
 * loader's.
 */
package com.privanor.m.ui;

import android.os.Handler;

import com.privanor.m.net.ImageLoadListener;

import java.io.File;

final class FileCallbackPoster implements ImageLoadListener {
	final MainPage owner;
	final Handler handler;

	FileCallbackPoster(MainPage owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void onImageLoaded(int index, File file) {
		handler.post(new IconPostTask(this, file, index));
	}
}
