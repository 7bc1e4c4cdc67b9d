/*
 * Checks HttpRequestSender.sendRequest against a local HttpServer that records each request line,
 * Content-Type and body, and that answers 200 only for /ok, tying the returned boolean to the
 * status code.
 */
package com.nd.dianjin.other;

import static org.junit.Assert.*;

import com.nd.dianjin.DianJinPlatform;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestSenderTest {
    private HttpServer server;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the chosen port is read back below for the
        // dianjin.server property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(FileUtils.readBytes(exchange.getRequestBody())));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        // The requests reach this server only through this property, so it must be set before any
        // send.
        System.setProperty("dianjin.server", "http://127.0.0.1:" + server.getAddress().getPort());
        DianJinPlatform.sContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void sendsTheBodyAndTellsWhetherTheAnswerWas200() {
        assertTrue(HttpRequestSender.sendRequest("/ok", "POST", "a=1".getBytes()));
        assertFalse(HttpRequestSender.sendRequest("/gone", "PUT", "b=2".getBytes()));
        // The POST arrives with the Content-Type shown, while the PUT carries none, so getFirst
        // gives null for it.
        assertEquals(List.of("POST /ok application/unpack_chinar a=1", "PUT /gone null b=2"), seen);
    }
}
