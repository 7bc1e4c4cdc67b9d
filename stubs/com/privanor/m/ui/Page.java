/*
 * Missing SDK interface (a page of the media screen), written from its callers BrowserView and
 * MyMediaActivity.
 */
package com.privanor.m.ui;

import com.privanor.m.download.MediaModel;

public interface Page {
	MediaModel getModel();

	void release();

	void load();

	/** Goes one step back inside the page; false when there is none. */
	boolean goBack();
}
