/*
 * Stand-in for the offer-wall SDK's screen helper (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    /** Width and height of the screen in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[] { dm.widthPixels, dm.heightPixels };
    }
}
