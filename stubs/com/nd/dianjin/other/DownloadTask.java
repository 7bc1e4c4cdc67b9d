/*
 * Stand-in for the offer-wall SDK's download task (missing from the first commit): fetches an
 * offer's file over HTTP into its download path, going on from a part already there (Range), and
 * reports progress. A finished file is handed to the package installer.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.os.AsyncTask;

import com.nd.dianjin.other.AppState.AppInstallState;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<Void, Object, Boolean> {
    static final int RUNNING = 0;
    static final int PAUSED = 1;
    static final int CANCELLED = 2;

    /** Set through halt to stop the transfer; the file is kept when paused. */
    volatile int stop = RUNNING;
    private final Context context;
    private final AppInfo bean;
    private final String url;
    private volatile long offset;
    private volatile long total;
    private int shownPercent = -1;

    DownloadTask(Context context, AppInfo bean) {
        this.context = context;
        this.bean = bean;
        this.url = bean.getDownloadUrl();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File file = new File(DownloadLauncher.getDownloadPath(context, url));
        file.getParentFile().mkdirs();
        offset = file.length();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                offset = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                return false;
            }
            long length = connection.getContentLength();
            total = length < 0 ? bean.getSize() : offset + length;
            InputStream in = connection.getInputStream();
            ProgressRandomAccessFile out = new ProgressRandomAccessFile(this, file);
            try {
                out.setLength(offset);
                out.seek(offset);
                byte[] buffer = new byte[8192];
                int n;
                while (stop == RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return stop == RUNNING && (length < 0 || file.length() == total);
        } catch (Exception e) {
            DebugLog.e("DownloadTask", "download of " + url + " failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Stops the transfer after the read under way; nothing more is reported. */
    void halt(int how) {
        stop = how;
    }

    /** Called by the file on each write with the bytes written so far. */
    void updateProgress(Object... values) {
        publishProgress(values);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (stop != RUNNING || total <= 0) {
            return;
        }
        float percent = (offset + (Integer) values[0]) * 100f / total;
        bean.setProgress(percent);
        if ((int) percent != shownPercent) {
            shownPercent = (int) percent;
            DownloadLauncher.send(context, bean);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        DownloadLauncher.ended(this, url);
        if (stop != RUNNING) {
            return;
        }
        if (done) {
            bean.setProgress(100f);
            DownloadLauncher.change(context, url, AppInstallState.APP_DOWNLOADED_NOT_INSTALL);
            AppInstaller.install(context, bean);
            DownloadManager.getInstance().addInstallableAppId(bean.getId());
        } else {
            // A broken transfer can go on later from what is on disk.
            DownloadLauncher.change(context, url, AppInstallState.APP_DOWNLOAD_PAUSE);
        }
    }
}
