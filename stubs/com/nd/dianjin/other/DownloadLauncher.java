/*
 * Stand-in for the offer-wall SDK's download starter (missing from the first commit): starts,
 * pauses, resumes and cancels the HTTP download of an offer's file, keyed by its URL, and tells
 * every change by the broadcast AppState.ACTION_DOWNLOAD_CHANGED.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.nd.dianjin.other.AppState.AppInstallState;

import java.io.File;
import java.util.HashMap;

public class DownloadLauncher {
    private static final HashMap<String, DownloadTask> tasks = new HashMap<String, DownloadTask>();

    /** The file that the download of url goes to: the URL's last segment in the app's files. */
    public static String getDownloadPath(Context context, String url) {
        File dir = context.getExternalFilesDir("dianjin");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "dianjin");
        }
        return new File(dir, url.substring(url.lastIndexOf('/') + 1)).getPath();
    }

    /** Downloads the recorded app of url from the start. */
    public static void startDownload(Context context, String url, String name) {
        DebugLog.debug("download", "start " + name + " from " + url);
        new File(getDownloadPath(context, url)).delete();
        run(context, url);
    }

    /** Goes on from the part already downloaded. */
    public static void resumeDownload(Context context, String url) {
        run(context, url);
    }

    public static void pauseDownload(Context context, String url) {
        stop(url, DownloadTask.PAUSED);
        change(context, url, AppInstallState.APP_DOWNLOAD_PAUSE);
    }

    /** Stops the download, deletes its file and its record. */
    public static void cancel(Context context, String url) {
        stop(url, DownloadTask.CANCELLED);
        new File(getDownloadPath(context, url)).delete();
        AppInfo bean = DownloadManager.getInstance().getDownloadBeanByUrl(url);
        if (bean != null) {
            bean.setProgress(0);
            bean.setAppInstallState(AppInstallState.APP_NOT_INSTALLED);
            DownloadManager.getInstance().removeDownloadBean(bean);
            DownloadManager.getInstance().save();
            send(context, bean);
        }
    }

    private static void run(Context context, String url) {
        AppInfo bean = DownloadManager.getInstance().getDownloadBeanByUrl(url);
        if (bean == null || tasks.containsKey(url)) {
            return;
        }
        change(context, url, AppInstallState.APP_DOWNLOADING);
        DownloadTask task = new DownloadTask(context.getApplicationContext(), bean);
        tasks.put(url, task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static void stop(String url, int how) {
        DownloadTask task = tasks.remove(url);
        if (task != null) {
            task.halt(how);
        }
    }

    /** Called by a task that has ended by itself. */
    static void ended(DownloadTask task, String url) {
        if (tasks.get(url) == task) {
            tasks.remove(url);
        }
    }

    /** Sets the state of url's record, if there is one; saves the records and tells the change. */
    static void change(Context context, String url, AppInstallState state) {
        AppInfo bean = DownloadManager.getInstance().getDownloadBeanByUrl(url);
        if (bean != null) {
            bean.setAppInstallState(state);
            DownloadManager.getInstance().save();
            send(context, bean);
        }
    }

    static void send(Context context, AppInfo info) {
        Intent intent = new Intent(AppState.ACTION_DOWNLOAD_CHANGED);
        intent.putExtra("download", info);
        context.sendBroadcast(intent);
    }
}
