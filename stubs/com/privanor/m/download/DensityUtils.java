/*
 * Missing SDK class (screen density helpers), written from its callers AppInfoView, BrowserView
 * and ThumbnailRow.
 */
package com.privanor.m.download;

import android.content.Context;

public final class DensityUtils {
	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}
}
