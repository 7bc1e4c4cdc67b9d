/*
 * Stand-in for the SDK's registration call to its server, which the first commit lacks (outside
 * code; the server is not rebuilt). It POSTs the app key to <server>/register, where <server> is
 * the "dianjin.server" setting (a system property), off the main thread, and hands the answer's
 * body to the listener on the main thread: null unless the answer was 200.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RegisterClient
{
    public static void register(Context context, final String appKey, final RegisterResultListener listener)
    {
        new AsyncTask<Void, Void, byte[]>()
        {
            protected byte[] doInBackground(Void... none)
            {
                try
                {
                    URL url = new URL(System.getProperty("dianjin.server", "http://127.0.0.1:8080") + "/register");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(appKey.getBytes("UTF-8"));
                    out.close();
                    if (connection.getResponseCode() != 200)
                    {
                        return null;
                    }
                    return FileUtils.readBytes(connection.getInputStream());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return null;
                }
            }

            protected void onPostExecute(byte[] data)
            {
                listener.onDataReceived(data);
            }
        }.execute();
    }
}
