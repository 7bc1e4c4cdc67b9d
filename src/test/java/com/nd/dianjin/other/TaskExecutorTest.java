/*
 * Exercises TaskExecutor's pool of Task threads. It covers reuse of an idle task with new params,
 * quitting a task idle past 3 s once the pool holds more than three, SyncWorker handing requests
 * to the pool, and a pool scan that must survive a task dropping out mid-scan. Each test clears
 * the static singleton first, so the pool starts empty. Requests block on latches, so the test
 * decides when each task turns idle.
 */
package com.nd.dianjin.other;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {
    /** A request that waits for its gate, then counts down done. */
    private static TaskRequest gated(CountDownLatch gate, CountDownLatch done) {
        return params -> {
            try {
                // The 5 s timeout keeps a forgotten gate from hanging the test; the request then
                // ends anyway.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            done.countDown();
        };
    }

    private static void awaitIdle(Task task) throws InterruptedException {
        // Polls for up to about 5 s until the task holds no request and has status 0, which these
        // tests take as idle.
        for (int i = 0; i < 500 && (task.getRequest() != null || task.getStatus() != 0); i++) {
            Thread.sleep(10);
        }
    }

    @Before
    public void freshPool() throws Exception {
        Field instance = TaskExecutor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void runsReusesAndDropsExpiredIdleTasks() throws Exception {
        TaskExecutor executor = TaskExecutor.getInstance();
        CountDownLatch[] gates = new CountDownLatch[4];
        Task[] tasks = new Task[4];
        CountDownLatch done = new CountDownLatch(4);
        for (int i = 0; i < 4; i++) {
            gates[i] = new CountDownLatch(1);
            // None of the tasks is idle yet, so each of the four gated requests gets a task of its
            // own.
            tasks[i] = executor.execute(gated(gates[i], done));
        }
        gates[0].countDown();
        awaitIdle(tasks[0]);
        // An idle task is reused, with the params given.
        Object[] seen = new Object[1];
        CountDownLatch ran = new CountDownLatch(1);
        // execute returns the task it picked, and tasks[0] is the only idle one.
        assertSame(tasks[0], executor.execute(params -> { seen[0] = params[0]; ran.countDown(); }, "p"));
        assertTrue(ran.await(2, TimeUnit.SECONDS));
        assertEquals("p", seen[0]);
        awaitIdle(tasks[0]);
        // Past 3 s idle, the first task in the pool (index 0) is quit when the pool holds more than 3.
        Thread.sleep(3100);
        // Task 1 finishing is the event after which tasks[0], idle for over 3 s, is seen to quit,
        // while task 1 stays alive.
        gates[1].countDown();
        tasks[0].join(2000);
        assertFalse(tasks[0].isAlive());
        assertTrue(tasks[1].isAlive());
        gates[2].countDown();
        gates[3].countDown();
        assertTrue(done.await(2, TimeUnit.SECONDS));
        // A SyncWorker's PollingThread hands its request to the pool once its interval is up.
        CountDownLatch polled = new CountDownLatch(1);
        // The request given here is what the polling thread hands to the pool; the latch allows up
        // to 3 s for it.
        SyncWorker worker = new SyncWorker(params -> polled.countDown(), 1);
        worker.start();
        assertTrue(polled.await(3, TimeUnit.SECONDS));
        // Stopping the worker keeps its polling thread from running on after the test.
        worker.stop();
    }

    @Test
    public void aTaskDroppedWhileExecuteScansThePoolSpoilsNoScan() throws Exception {
        TaskExecutor executor = TaskExecutor.getInstance();
        CountDownLatch fail = new CountDownLatch(1);
        CountDownLatch hold = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(5);
        // This request throws once its gate opens, so its task's thread dies and the task leaves
        // the pool.
        Task dropped = executor.execute(params -> {
            gated(fail, done).run(params);
            throw new IllegalStateException("dropped");
        });
        Task busy = executor.execute(gated(hold, done));
        executor.execute(gated(hold, done));
        executor.execute(gated(hold, done));
        Throwable[] thrown = new Throwable[1];
        Thread scan = new Thread(() -> {
            try {
                executor.execute(gated(hold, done));
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        // The scan halts at the second task while the first, ahead of it, is dropped.
        synchronized (busy) {
            scan.start();
            while (scan.getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
            // Opening fail lets the dropped task throw and end while the scan is still blocked
            // behind it.
            fail.countDown();
            dropped.join(500);
        }
        scan.join(2000);
        hold.countDown();
        // The scan finishes without throwing even though the pool changed under it.
        assertNull(thrown[0]);
        // All five gated requests run, the scan's included: the dropped one, the three held ones
        // and the scan's own.
        assertTrue(done.await(2, TimeUnit.SECONDS));
    }
}
