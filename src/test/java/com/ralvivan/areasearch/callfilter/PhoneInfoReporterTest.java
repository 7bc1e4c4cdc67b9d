package com.ralvivan.areasearch.callfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.telephony.SmsManager;

import com.ralvivan.areasearch.model.DeviceInfo;
import com.ralvivan.areasearch.trancation.LocationSender;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoReporterTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceInfoIsPostedToTheReportAddress() throws Exception
    {
        final BlockingQueue<String> bodies = new ArrayBlockingQueue<String>(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", new HttpHandler()
        {
            public void handle(HttpExchange exchange) throws IOException
            {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int b; (b = in.read()) != -1;)
                    body.write(b);
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                bodies.add(exchange.getRequestMethod() + " " + body.toString("UTF-8"));
            }
        });
        server.start();
        try
        {
            app.getSharedPreferences("setting", 0).edit()
                    .putString("report_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/report").commit();
            PhoneInfoReporter.getInstance(app).reportPhoneInfo(new DeviceInfo(app));
            String request = bodies.poll(20, TimeUnit.SECONDS);
            assertTrue(request, request.startsWith("POST model=" + URLEncoder.encode(Build.MODEL, "UTF-8")
                    + "&os=" + Build.VERSION.RELEASE + "&imei=unknown&imsi=unknown&operator="));
        }
        finally
        {
            server.stop(0);
        }
    }

    @Test
    public void smsIsSentInPartsWhenLong()
    {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 12; i++)
            text.append("推荐你用来电归属地查询。");
        LocationSender.sendSms("13800100001", text.toString());
        assertEquals(3, shadowOf(SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId())).getLastSentMultipartTextMessageParams().getParts().size());
        LocationSender.sendSms("13800100002", "你好");
        assertEquals("你好", shadowOf(SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId())).getLastSentTextMessageParams().getText());
    }
}
