package com.nd.dianjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.dianjin.activity.OfferAppActivity;
import com.nd.dianjin.other.AppInstaller;

import com.nd.dianjin.other.OfferService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Serves the offers' files on 127.0.0.1 and points OfferService at it: a PNG for images, else an
 * "apk" of APK_SIZE bytes, of which only the first half comes while gate is closed. Also the
 * helpers of the offer-wall tests. A test holds it as a @Rule: it serves for that test alone.
 */
public class OfferTestServer extends ExternalResource {
    public static final int APK_SIZE = 64 * 1024;
    /**
     * A latch of one. While it is closed, apk responses pause after their first half. countDown
     * opens it for good, and a second countDown does nothing.
     */
    public final CountDownLatch gate = new CountDownLatch(1);
    private HttpServer server;

    /**
     * true opens the gate at once, so every download runs to its end. false holds downloads
     * halfway until the test calls gate.countDown().
     */
    public OfferTestServer(boolean open) {
        if (open) {
            gate.countDown();
        }
    }

    @Override
    protected void before() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        // Each exchange gets its own pool thread, so one held at the gate does not block the next
        // request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        OfferService.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Builds the same bytes on every call, so a downloaded file can be compared with apk(). Byte i
     * is (byte)(i * 31), so byte 3 is 93.
     */
    public static byte[] apk() {
        byte[] data = new byte[APK_SIZE];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        return data;
    }

    private void serve(HttpExchange ex) throws java.io.IOException {
        try {
            boolean png = ex.getRequestURI().getPath().endsWith(".png");
            byte[] data = png
                    ? Files.readAllBytes(Paths.get("src/main/assets/dianjin_tab_indicator_blue.png"))
                    : apk();
            String range = ex.getRequestHeaders().getFirst("Range");
            // Reads the resume offset by deleting every non-digit from the header. "bytes=1000-"
            // gives 1000, and no header gives 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // Sends 206 when resuming and 200 otherwise. The declared length is always what
            // remains: data.length - from.
            ex.sendResponseHeaders(from == 0 ? 200 : 206, data.length - from);
            OutputStream out = ex.getResponseBody();
            // The first write ends at half the apk, or at from when resuming past that point. A
            // PNG is sent whole before the gate. With from 0, the first 32768 bytes are sent. With
            // from 40000, no bytes are sent until the gate opens.
            int half = png ? data.length : Math.max(from, data.length / 2);
            out.write(data, from, half - from);
            out.flush();
            // Waits up to 30 seconds for the gate. If it times out, the rest is sent anyway.
            gate.await(30, TimeUnit.SECONDS);
            out.write(data, half, data.length - half);
            out.close();
        } catch (Exception e) {
            ex.close();
        }
    }

    @Override
    protected void after() {
        // Opening the gate first lets handlers still waiting finish at once, rather than after
        // their 30-second timeout, before the server stops.
        gate.countDown();
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms looper time and a 10 ms real sleep, giving about 5 seconds of
        // wall time before the final check.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError notYet) {
                // the view looked for is not there yet
            }
            Thread.sleep(10);
        }
        // The final check runs outside the catch, so a condition that still fails raises its own
        // AssertionError or "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Depth-first, parent before children. It appends into found and returns it, so a call can end
     * in .get(0).
     */
    public static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** The first text view (or button) in root with that text. */
    public static TextView text(View root, String text) {
        for (TextView view : find(root, TextView.class, new ArrayList<TextView>())) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        // Throws AssertionError, which await treats as not yet, so text can be used inside an
        // await condition.
        throw new AssertionError("no " + text);
    }

    /** The shown view holding a text view with that text. */
    public static View rowOf(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView view : find(list.getChildAt(i), TextView.class, new ArrayList<TextView>())) {
                if (text.equals(view.getText().toString())) {
                    // Returns the whole row, the list's direct child, not the matching text view.
                    // Only rows currently attached as children are searched.
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    public static void touch(View view, int action, float x, float y) {
        // Down time and event time are both the current uptime, and meta state is 0.
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Opens the wall as menu item 7 does, from a plain activity, and shows its first page. */
    public static OfferAppActivity openWall() {
        // Resets the static sContext and initialises AppInstaller with the test application before
        // the wall is opened.
        DianJinPlatform.sContext = null;
        AppInstaller.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.setupActivity(Activity.class);
        DianJinPlatform.showOfferWall(host, DianJinPlatform.Oriention.SENSOR,
                DianJinPlatform.OfferWallStyle.BLUE);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The started intent is built into a real OfferAppActivity. One second of looper time then
        // lets its first page load.
        OfferAppActivity wall = Robolectric.buildActivity(OfferAppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return wall;
    }

    /** The next activity started, made and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the started activity is of the expected class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }
}
