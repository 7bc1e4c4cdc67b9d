/*
 * Missing SDK interface (the host of a MediaControlView), written from its caller.
 */
package com.privanor.m.download;

public interface MediaListener {
	/** 0 close, 1 download, 2 more. */
	void onAction(int id);
}
