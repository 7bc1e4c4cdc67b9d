/*
 * Tests RegisterManager's retrying registration against a local /register handler that records
 * each posted key and answers from a queue, where an empty answer counts as a failure. Stepping
 * the paused main looper's clock shows when each retry fires. Clearing the static singleton before
 * each test keeps a kept answer or a retry count from leaking between tests.
 */
package com.nd.dianjin.other;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RegisterManagerTest {
    private HttpServer server;
    /**
     * Answers in order of arrival; once the queue is empty, every request is answered with no
     * body.
     */
    private final LinkedList<String> answers = new LinkedList<>();
    private final List<String> keys = new ArrayList<>();
    private final List<String> got = new ArrayList<>();
    private RegisterManager manager;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/register", exchange -> {
            keys.add(new String(FileUtils.readBytes(exchange.getRequestBody())));
            byte[] body = (answers.isEmpty() ? "" : answers.poll()).getBytes();
            // An empty answer is sent with length -1, meaning no body; the tests show the manager
            // treats it as a failed attempt.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("dianjin.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // AsyncTasks run inline, so each attempt completes at the moment the looper fires it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The singleton is cleared by reflection, so each test starts from a manager with no kept
        // answer.
        Field instance = RegisterManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = RegisterManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), "key1");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void registersRetryingEvery30sAndKeepsTheAnswer() {
        answers.add("");
        answers.add("");
        answers.add("ok");
        manager.request(data -> got.add(new String(data)));
        // The first attempt runs as soon as the looper idles.
        idleMainLooper();
        assertEquals(1, keys.size());
        // At 29 s there is still no retry; the 30th second brings the second attempt, so retries
        // are 30 s apart.
        idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(1, keys.size());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, keys.size());
        // The third attempt, at 60 s, gets ok, which is passed to the waiter once and kept.
        idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(List.of("key1", "key1", "key1"), keys);
        assertEquals(List.of("ok"), got);
        // The kept answer is given at once, with no new request.
        manager.request(data -> got.add(new String(data)));
        assertEquals(List.of("ok", "ok"), got);
        assertEquals(3, keys.size());
    }

    @Test
    public void givesUpAfterTenFailedAttemptsThenStartsOver() {
        manager.request(data -> got.add(data == null ? "none" : new String(data)));
        // Ten minutes is far more than the first attempt plus nine retries 30 s apart take, yet
        // keys stops at 10, so no eleventh attempt follows.
        idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(10, keys.size());
        // The waiter is told that there is no answer, and a later request tries again.
        assertEquals(List.of("none"), got);
        answers.add("ok");
        manager.request(data -> got.add(new String(data)));
        idleMainLooper();
        // A new request after giving up sends a fresh attempt instead of repeating the failure.
        assertEquals(11, keys.size());
        assertEquals(List.of("none", "ok"), got);
    }
}
