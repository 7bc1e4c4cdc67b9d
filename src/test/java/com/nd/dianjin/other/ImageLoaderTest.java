/*
 * Serves a PNG from a local HttpServer and checks that ImageLoader fetches it once and shows the
 * decoded bitmap. A second display of the same URL must then come from memory, with a copy also
 * kept in the disk cache. A hit counter in the handler proves that the second display made no
 * request.
 */
package com.nd.dianjin.other;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Test
    public void loadsOverHttpOnceThenFromTheCaches() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/assets/dianjin_new_exit.png"));
        // A one-element array lets the handler lambda change the count.
        int[] hits = new int[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            hits[0]++;
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
        // AsyncTasks run on the calling thread, so the load completes inside display.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        ImageLoader loader = ImageLoader.getInstance(app, "dianjin_default_img.png");
        ImageView first = new ImageView(app);
        loader.display(url, first);
        // Lets the main looper deliver the loaded bitmap to the view.
        ShadowLooper.idleMainLooper();
        // The server stops before the second display, so that display cannot be served over HTTP.
        server.stop(0);
        // The view no longer holds the AsyncDrawable placeholder, so the load has finished.
        assertFalse(first.getDrawable() instanceof AsyncDrawable);
        // 24 is the width of the asset read above, so the served PNG is the one shown.
        assertEquals(24, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        ImageView second = new ImageView(app);
        loader.display(url, second);
        // The very same Bitmap instance shows that the second view was served from the memory
        // cache without decoding again.
        assertSame(((BitmapDrawable) first.getDrawable()).getBitmap(), ((BitmapDrawable) second.getDrawable()).getBitmap());
        assertNotNull(loader.diskCache.get(url));
        assertEquals(1, hits[0]);
    }
}
