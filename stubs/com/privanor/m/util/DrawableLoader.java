/*
 * Missing SDK class (loads an image file, e.g. the .dat button images), written from its callers;
 * null when the file can't be decoded.
 */
package com.privanor.m.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
	public static Drawable loadDrawable(Context context, String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}
}
