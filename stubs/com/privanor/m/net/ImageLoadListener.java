/*
 * Missing SDK interface (told when ImageDownloader is done), written from its callers. It may be
 * called on any thread; the file is missing when the download failed.
 */
package com.privanor.m.net;

import java.io.File;

public interface ImageLoadListener {
	void onImageLoaded(int index, File file);
}
