/*
 * Robolectric tests of AdBanner's WebView. setUp starts a local HTTP server on a free port, points
 * the dianjin.server property at it and resets AdDownloadManager's singleton by reflection. It
 * then mounts a banner whose listener records each callback in heard. Tests drive the banner
 * through the shadow WebView's client and JavaScript interface and check what it loads, shows and
 * starts. The server lives for one test, and tearDown stops it.
 */
package com.nd.dianjin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.dianjin.other.AdConfig;
import com.nd.dianjin.other.AdDownloadManager;
import com.nd.dianjin.other.WebDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    private HttpServer server;
    private String base;
    private Activity activity;
    private final List<String> heard = new ArrayList<>();
    private WebView web;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("APK".getBytes());
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Set before the banner is built, since the banner's first load is expected at base +
        // "/ad".
        System.setProperty("dianjin.server", base);
        // Clearing the static instance gives each test a new AdDownloadManager, so no download
        // state carries over from an earlier test.
        Field instance = AdDownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBanner banner = new AdBanner(activity, new AdConfig());
        banner.setAdListener(new AdBanner.AdListener() {
            public void onReceiveSucceed() { heard.add("succeed"); }
            public void onReceiveFailed() { heard.add("failed"); }
        });
        activity.setContentView(banner);
        web = (WebView) banner.getChildAt(0);
        client = shadowOf(web).getWebViewClient();
        // Runs pending main-looper work, so the banner's first load has been issued before a test
        // inspects it.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The next activity started, waiting a little for AdDownloadManager's thread. */
    private Intent nextStarted() throws InterruptedException {
        Intent intent = null;
        // Polls up to 300 times with 10 ms sleeps, about 3 seconds. It idles the main looper each
        // time so work posted back from the download thread runs, and returns null if nothing was
        // started.
        for (int i = 0; i < 300 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return intent;
    }

    @Test
    public void showsTheAdOnSuccessAndLoadsAgain30sAfterAFailure() {
        ShadowWebView shadow = shadowOf(web);
        assertEquals(base + "/ad", shadow.getLastLoadedUrl());
        // Reporting an error before onPageFinished makes that page count as a failed receive. This
        // gives the "failed" entry in heard and the show script checked next.
        client.onReceivedError(web, -2, "no host", base + "/ad");
        client.onPageFinished(web, base + "/ad");
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:window.handler.show("));
        // After 29 seconds the last load is still a javascript: URL. The reload comes due only at
        // the 30th second.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(base + "/ad", shadow.getLastLoadedUrl());
        // The banner stays hidden after the reload until the page calls back through the handler
        // interface.
        assertEquals(View.INVISIBLE, web.getVisibility());
        ((AdBanner.ScriptHandler) shadow.getJavascriptInterface("handler")).show("<body>ad</body>");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, web.getVisibility());
        // The order shows that the first load failed and the reload succeeded.
        assertEquals(List.of("failed", "succeed"), heard);
    }

    @Test
    public void linksOpenTheDialerMapVideoDownloadOrWebDialog() throws Exception {
        // Each link goes through shouldOverrideUrlLoading, and the activity it starts is awaited
        // with nextStarted.
        client.shouldOverrideUrlLoading(web, "tel:10086");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
        client.shouldOverrideUrlLoading(web, "geo:30.5,114.3");
        // geo: coordinates become the q parameter of a maps URL.
        assertEquals("http://maps.google.com/maps?q=30.5,114.3", nextStarted().getDataString());
        for (String link : new String[] {"video:http://v.test/a.mp4", "pkg:http://v.test/a.mp4"}) {
            client.shouldOverrideUrlLoading(web, link);
            intent = nextStarted();
            assertEquals("http://v.test/a.mp4", intent.getDataString());
            assertEquals("video/*", intent.getType());
        }
        // A pkg: link to an .apk is downloaded from the local server and opened as a package
        // archive. The saved file holds the three bytes the server sent.
        client.shouldOverrideUrlLoading(web, "pkg:" + base + "/app.apk");
        intent = nextStarted();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("APK", new String(Files.readAllBytes(new File(intent.getData().getPath()).toPath())));
        // A plain http link opens in a WebDialog.
        client.shouldOverrideUrlLoading(web, "http://page.test/more");
        WebDialog dialog = (WebDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
