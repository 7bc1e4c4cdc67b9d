/*
 * Stand-in for the SDK's pooled worker thread, which the first commit lacks (outside code).
 * It waits for a request, runs it, then goes idle (status 0) and tells its listener. A request
 * that throws drops the task (status 11) and ends the thread; quit() ends an idle one.
 */
package com.nd.dianjin.other;

public class Task extends Thread
{
    private final TaskListener listener;
    private TaskRequest request;
    private Object[] params;
    private volatile int status;
    private volatile long lastActiveTime = System.currentTimeMillis();
    private boolean quit;

    public Task(TaskListener listener)
    {
        this.listener = listener;
    }

    public int getStatus()
    {
        return status;
    }

    public long getLastActiveTime()
    {
        return lastActiveTime;
    }

    public synchronized TaskRequest getRequest()
    {
        return request;
    }

    public synchronized void assign(TaskRequest request, Object[] params)
    {
        this.request = request;
        this.params = params;
        status = 1;
        notifyAll();
    }

    public synchronized void quit()
    {
        quit = true;
        notifyAll();
    }

    public void run()
    {
        while (true)
        {
            TaskRequest current;
            synchronized (this)
            {
                while (request == null && !quit)
                {
                    try
                    {
                        wait();
                    }
                    catch (InterruptedException e)
                    {
                        quit = true;
                    }
                }
                if (quit)
                {
                    return;
                }
                current = request;
            }
            try
            {
                current.run(params);
            }
            catch (RuntimeException e)
            {
                e.printStackTrace();
                status = 11;
                listener.onStatusChanged(this, 11);
                return;
            }
            synchronized (this)
            {
                request = null;
                params = null;
                lastActiveTime = System.currentTimeMillis();
                status = 0;
            }
            listener.onStatusChanged(this, 0);
        }
    }
}
