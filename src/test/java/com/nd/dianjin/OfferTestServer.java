package com.nd.dianjin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nd.dianjin.other.OfferService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Serves the offers' files on 127.0.0.1 and points OfferService at it. An apk is APK_SIZE bytes;
 * while gate is closed, a download stops after its first half.
 */
public class OfferTestServer {
    public static final int APK_SIZE = 64 * 1024;
    public final CountDownLatch gate = new CountDownLatch(1);
    private final HttpServer server;

    public OfferTestServer(boolean open) throws Exception {
        if (open) {
            gate.countDown();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        OfferService.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static byte[] apk() {
        byte[] data = new byte[APK_SIZE];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        return data;
    }

    private void serve(HttpExchange ex) throws java.io.IOException {
        try {
            byte[] data = apk();
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            ex.sendResponseHeaders(from == 0 ? 200 : 206, data.length - from);
            OutputStream out = ex.getResponseBody();
            int half = Math.max(from, data.length / 2);
            out.write(data, from, half - from);
            out.flush();
            gate.await(10, TimeUnit.SECONDS);
            out.write(data, half, data.length - half);
            out.close();
        } catch (Exception e) {
            ex.close();
        }
    }

    public void stop() {
        gate.countDown();
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
