/*
 * Stand-in for the offer-wall SDK's logger (missing from the first commit): writes to the
 * Android log.
 */
package com.nd.dianjin.other;

import android.util.Log;

public class DebugLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void print(String msg) {
        Log.d("DianJin", msg);
    }
}
