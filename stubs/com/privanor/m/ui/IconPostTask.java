/*
 * Missing SDK class (puts a downloaded icon into the main page's grid, on the UI thread), written
 * from its caller FileCallbackPoster, like IconLoadTask.
 */
package com.privanor.m.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.privanor.m.util.DrawableLoader;

import java.io.File;

final class IconPostTask implements Runnable {
	final FileCallbackPoster poster;
	final File file;
	final int index;

	IconPostTask(FileCallbackPoster poster, File file, int index) {
		this.poster = poster;
		this.file = file;
		this.index = index;
	}

	@Override
	public void run() {
		if (file != null && file.exists()) {
			Drawable icon = DrawableLoader.loadDrawable(poster.owner.getContext(), file.getAbsolutePath());
			ImageView view = (ImageView) poster.owner.content.findViewWithTag(index);
			if (icon != null && view != null) {
				view.setImageDrawable(icon);
			}
		}
	}
}
