/*
 * A Runnable that decodes an icon file and sets it on the list row whose tag equals the given int.
 * It does nothing if the file is missing, decoding gives null, the list is null, or no current row
 * carries that tag.
 */
package com.privanor.m.ui;

import android.graphics.drawable.Drawable;

import com.privanor.m.util.DrawableLoader;

import java.io.File;

final class IconLoadTask implements Runnable {
	final AppListAdapter owner;
	final File file;
	final int tag;

	IconLoadTask(AppListAdapter owner, File file, int tag) {
		this.owner = owner;
		this.file = file;
		this.tag = tag;
	}

	@Override
	public void run() {
		if (file != null && file.exists()) {
			Drawable icon = DrawableLoader.loadDrawable(owner.page.context,
					file.getAbsolutePath());
			if (icon != null && owner.page.list != null) {
				AppInfoView view = (AppInfoView) owner.page.list
						.findViewWithTag(tag);
				if (view != null)
					view.iconView.setImageDrawable(icon);
			}
		}
	}
}
