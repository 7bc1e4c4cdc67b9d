/*
 * Stand-in for the offer-wall SDK's offer lists and installer (missing from the first commit):
 * keeps the loaded offers of each category with their total and load time, and hands a downloaded
 * file to the system package installer.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppInstaller {
    /** Loaded offers older than this are fetched again. */
    private static final long CACHE_TIME = 30 * 60 * 1000L;

    private static Context context;
    private static final HashMap<Integer, List> apps = new HashMap<Integer, List>();
    private static final HashMap<Integer, Integer> totals = new HashMap<Integer, Integer>();
    private static final HashMap<Integer, Long> loadTimes = new HashMap<Integer, Long>();

    /** Binds the lists to the application; another application starts with empty lists. */
    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        if (app != context) {
            context = app;
            for (List list : apps.values()) {
                list.clear();
            }
            totals.clear();
            loadTimes.clear();
        }
    }

    /** The one list of a category that adapters show; it is filled in place. */
    public static List getAppsByType(int type) {
        List list = apps.get(type);
        if (list == null) {
            list = new ArrayList();
            apps.put(type, list);
        }
        return list;
    }

    /** Records the server's total of a category, as an answer arrives. */
    public static void setTotalCount(int type, int total) {
        totals.put(type, total);
        loadTimes.put(type, System.currentTimeMillis());
    }

    public static int getTotalCount(int type) {
        Integer total = totals.get(type);
        return total == null ? 0 : total;
    }

    public static boolean isExpired(int type) {
        Long time = loadTimes.get(type);
        return time == null || System.currentTimeMillis() - time > CACHE_TIME;
    }

    public static boolean hasCache(int type) {
        return !getAppsByType(type).isEmpty();
    }

    public static boolean needsReload(int type) {
        return isExpired(type) || !hasCache(type);
    }

    /** Opens the package installer on the app's downloaded file. */
    public static void install(Context ctx, AppInfo app) {
        File file = new File(DownloadLauncher.getDownloadPath(ctx, app.getDownloadUrl()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
