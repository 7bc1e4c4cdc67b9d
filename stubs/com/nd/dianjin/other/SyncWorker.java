/*
 * Stand-in for the SDK's periodic job, which the first commit lacks (outside code).
 * Its PollingThread calls poll(1) once a second; every `interval` seconds the request is handed
 * to the TaskExecutor pool. stop() sets `stopped`, which ends the polling thread.
 */
package com.nd.dianjin.other;

public class SyncWorker
{
    volatile boolean stopped;
    private final TaskRequest request;
    private final int interval;
    private int elapsed;

    public SyncWorker(TaskRequest request, int interval)
    {
        this.request = request;
        this.interval = interval;
    }

    public void start()
    {
        stopped = false;
        new PollingThread(this).start();
    }

    public void stop()
    {
        stopped = true;
    }

    void poll(int seconds)
    {
        elapsed += seconds;
        if (elapsed >= interval)
        {
            elapsed = 0;
            TaskExecutor.getInstance().execute(request);
        }
    }
}
