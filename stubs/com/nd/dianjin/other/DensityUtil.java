/*
 * Stand-in for the offer-wall SDK's density helper (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.content.Context;

public class DensityUtil {
    /** Density-independent pixels to pixels, rounded. */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
