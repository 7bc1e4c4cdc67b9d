package com.ralvivan.areasearch.callfilter;

import android.content.Context;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.DeviceInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a DeviceInfo as a form to the report address: "report_url" in the "setting" preferences,
 * else the string resource report_url.
 */
public class PhoneInfoReporter
{
    private static PhoneInfoReporter instance;

    private final Context context;

    private PhoneInfoReporter(Context context)
    {
        this.context = context;
    }

    public static synchronized PhoneInfoReporter getInstance(Context context)
    {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app)
            instance = new PhoneInfoReporter(app);
        return instance;
    }

    /** Sends the info to the report address off the calling thread. */
    public void reportPhoneInfo(DeviceInfo info)
    {
        final String address = context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("report_url",
                context.getString(R.string.report_url));
        final String form = "model=" + encode(info.getModel()) + "&os=" + encode(info.getOsVersion())
                + "&imei=" + encode(info.getImei()) + "&imsi=" + encode(info.getSubscriberId())
                + "&operator=" + encode(info.getOperator());
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    post(address, form);
                }
                catch (IOException e)
                {
                    // A failed report is only logged; nothing waits for it.
                    e.printStackTrace();
                }
            }
        }, "PhoneInfoReporter").start();
    }

    /** Posts the form and returns the response code. */
    static int post(String address, String form) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try
        {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            return connection.getResponseCode();
        }
        finally
        {
            connection.disconnect();
        }
    }

    private static String encode(String value)
    {
        try
        {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        }
        catch (IOException e)
        {
            return "";
        }
    }
}
