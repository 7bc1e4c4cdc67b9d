/*
 * Checks WebDialog as opened by AdWebClient: overriding a URL shows the dialog with that page
 * loaded. The toolbar's first four buttons between them go back, go forward, reload and open the
 * page outside, and the fifth closes the dialog. A download started from the page goes through
 * AdDownloadManager to the installer. The AdDownloadManager singleton is cleared first so that no
 * earlier state affects the download.
 */
package com.nd.dianjin.other;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nd.dianjin.a.ad.AdWebClient;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebDialogTest {
    @Test
    public void toolbarNavigatesOpensOutsideAndExitsAndDownloadsGoToAdDownloadManager() throws Exception {
        Field instance = AdDownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Overriding a URL is what opens the WebDialog, which is then taken as the latest dialog.
        new AdWebClient(null, new AdConfig()).shouldOverrideUrlLoading(new WebView(activity), "http://page.test/a");
        WebDialog dialog = (WebDialog) ShadowDialog.getLatestDialog();
        ShadowWebView web = shadowOf(dialog.webView);
        assertEquals("http://page.test/a", web.getLastLoadedUrl());
        // Two history entries give both back and forward something to do.
        web.pushEntryToHistory("http://page.test/a");
        web.pushEntryToHistory("http://page.test/b");
        // The toolbar is the second child of the webView's parent, and each button is the first
        // child of its toolbar cell.
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) dialog.webView.getParent()).getChildAt(1);
        assertNotNull(((ViewGroup) toolbar.getChildAt(0)).getChildAt(0).getBackground());
        for (int i = 0; i < 4; i++) {
            ((ViewGroup) toolbar.getChildAt(i)).getChildAt(0).performClick();
        }
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        assertEquals(1, web.getReloadInvocations());
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(dialog.webView.getUrl(), out.getDataString());

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/f.apk", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f.apk";
        // The listener is called directly with the local URL, as the WebView would call it on a
        // download link.
        web.getDownloadListener().onDownloadStart(url, "agent", "", "application/octet-stream", 2);
        Intent install = null;
        // The download runs off the main thread, so the loop polls for up to about 3 s and idles
        // the looper each pass so the result can be delivered.
        for (int i = 0; i < 300 && (install = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        server.stop(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file holds exactly the two bytes served.
        assertEquals(2, new File(install.getData().getPath()).length());

        boolean[] closed = new boolean[1];
        // The close listener is replaced so the test can record that the exit button fires it.
        dialog.closeListener = () -> closed[0] = true;
        ((ViewGroup) toolbar.getChildAt(4)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(closed[0]);
    }
}
