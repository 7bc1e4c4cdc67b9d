/*
 * Stand-in for the offer-wall SDK's download starter (missing from the first commit): starts,
 * pauses, resumes and cancels the HTTP download of an offer's file, keyed by its URL.
 */
package com.nd.dianjin.other;

import android.content.Context;

import java.io.File;

public class DownloadLauncher {
    /** The file that the download of url goes to: the URL's last segment in the app's files. */
    public static String getDownloadPath(Context context, String url) {
        File dir = context.getExternalFilesDir("dianjin");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "dianjin");
        }
        return new File(dir, url.substring(url.lastIndexOf('/') + 1)).getPath();
    }
}
