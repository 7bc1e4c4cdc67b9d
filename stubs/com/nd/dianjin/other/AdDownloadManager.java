/*
 * Stand-in for the ad SDK's own downloader, which the first commit lacks (outside code).
 * It fetches a file that an ad links to over HTTP, on a thread of its own and once per URL at a
 * time, into the SDK's download folder. Its ServiceMessageHandler gets the progress (message 1)
 * and the end (message 2); a whole file is handed to the package installer.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class AdDownloadManager
{
    private static AdDownloadManager instance;
    private final Context context;
    private final Handler handler;
    /** The downloads under way, by URL. */
    private final HashMap<String, DownloadMessage> downloads = new HashMap<String, DownloadMessage>();

    private AdDownloadManager(Context context)
    {
        this.context = context.getApplicationContext();
        handler = new ServiceMessageHandler(this);
    }

    public static synchronized AdDownloadManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new AdDownloadManager(context);
        }
        return instance;
    }

    public void download(String url)
    {
        if (downloads.containsKey(url))
        {
            return;
        }
        final DownloadMessage message = new DownloadMessage(url, new File(DownloadLauncher.getDownloadPath(context, url)));
        downloads.put(url, message);
        new Thread()
        {
            public void run()
            {
                fetch(message);
            }
        }.start();
    }

    private void fetch(DownloadMessage message)
    {
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(message.url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() == 200)
            {
                message.file.getParentFile().mkdirs();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(message.file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, n);
                    message.received += n;
                    handler.obtainMessage(1, message).sendToTarget();
                }
                out.close();
                in.close();
                message.done = true;
            }
            connection.disconnect();
        }
        catch (Exception e)
        {
            DebugLog.e("AdDownloadManager", "download of " + message.url + " failed: " + e);
        }
        handler.obtainMessage(2, message).sendToTarget();
    }

    private void showProgress(DownloadMessage message)
    {
        DebugLog.debug("AdDownloadManager", message.url + ": " + message.received + " bytes");
    }

    static void handleProgressMessage(AdDownloadManager manager, DownloadMessage message)
    {
        manager.showProgress(message);
    }

    /** The download has ended: a whole file goes to the package installer. */
    public void handleDownloadMessage(DownloadMessage message)
    {
        downloads.remove(message.url);
        if (message.done)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(message.file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
