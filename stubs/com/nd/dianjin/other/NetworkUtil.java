/*
 * Stand-in for the offer-wall SDK's network check (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nd.dianjin.DianJinPlatform;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** Whether the active network is wifi; reads the platform context. */
    public static boolean isWifi() {
        NetworkInfo info = activeNetwork(DianJinPlatform.sContext);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
