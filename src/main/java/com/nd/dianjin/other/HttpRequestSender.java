/*
 * Performs a single blocking HTTP request with the Apache client. It builds a fresh client for
 * each call and sets timeouts and proxy by whether the device is on wifi. It sends the body to a
 * configured base address plus a path and reports success as a boolean. Nothing is shared between
 * calls, and each client's connection manager is shut down before the method returns.
 */
package com.nd.dianjin.other;

import android.net.Proxy;
import android.text.TextUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import org.apache.http.HttpHost;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

final class HttpRequestSender
{

    HttpRequestSender()
    {
    }

    /**
     * Sends body to the server's base address plus path using the given method, and returns true
     * only for HTTP 200. Any exception yields false, and the client is shut down on every exit.
     */
    static boolean sendRequest(String path, String method, byte[] body)
    {
        // Read once, so the timeouts and the proxy choice below agree for the whole call.
        boolean wifi = NetworkUtil.isWifi();
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Only the http scheme is registered, with port 80 as its default.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        BasicHttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        // Expect: 100-continue is off, so the body goes out with the headers instead of waiting
        // for a server go-ahead.
        HttpProtocolParams.setUseExpectContinue(params, false);
        int timeout;
        if (wifi)
        {
            timeout = 10000;
        } else
        {
            timeout = 30000;
        }
        // Connect timeout is 10 s on wifi and 30 s otherwise.
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        if (wifi)
        {
            timeout = 10000;
        } else
        {
            timeout = 30000;
        }
        // Read timeout follows the same rule, so on a mobile link each socket read may wait up to
        // 30 s.
        HttpConnectionParams.setSoTimeout(params, timeout);
        // A thread-safe manager is created per call and shut down in finally, so no pooled
        // connection outlives the request.
        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
        DefaultHttpClient client = new DefaultHttpClient(manager, params);
        // Use the system proxy when not on wifi and one is configured
        if (!wifi && !TextUtils.isEmpty(Proxy.getDefaultHost()))
        {
            HttpHost proxy = new HttpHost(Proxy.getDefaultHost(), Proxy.getDefaultPort());
            // Set on the client's parameters, so every route of this client goes through that
            // proxy host and port.
            client.getParams().setParameter("http.route.default-proxy", proxy);
        }
        try
        {
            // The server's base address is the "dianjin.server" setting (a system property).
            StringBuilder url = new StringBuilder(System.getProperty("dianjin.server", "http://127.0.0.1:8080"));
            url.append(path);
            HttpUriRequest request = null;
            if ("POST".equals(method))
            {
                HttpPost post = new HttpPost(url.toString());
                request = post;
                ByteArrayEntity entity = new ByteArrayEntity(body);
                entity.setContentEncoding("UTF-8");
                // Only POST sets a content type; PUT sends the same bytes without one.
                entity.setContentType("application/unpack_chinar");
                post.setEntity(entity);
            } else
            if ("PUT".equals(method))
            {
                HttpPut put = new HttpPut(url.toString());
                request = put;
                ByteArrayEntity entity = new ByteArrayEntity(body);
                entity.setContentEncoding("UTF-8");
                put.setEntity(entity);
            }
            // Only the language code of the default locale is sent, such as en, without the
            // region.
            String language = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(language))
            {
                request.setHeader("Accept-Language", language);
            }
            request.setHeader("Accept-Encoding", "gzip,deflate");
            int statusCode = client.execute(request).getStatusLine().getStatusCode();
            return statusCode == HttpStatus.SC_OK;
        }
        catch (SocketException e)
        {
            e.printStackTrace();
            return false;
        }
        catch (SocketTimeoutException e)
        {
            e.printStackTrace();
            return false;
        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();
            return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        finally
        {
            // Runs after the status is read, on success and after every caught exception alike.
            client.getConnectionManager().shutdown();
        }
    }
}
