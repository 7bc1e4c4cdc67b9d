/*
 * Background loop that calls poll(1) on a SyncWorker about once a second until the worker's
 * stopped flag is set.
 */
package com.nd.dianjin.other;

final class PollingThread extends Thread
{

    PollingThread(SyncWorker worker)
    {
        super();
        poller = worker;
    }

    public final void run()
    {
        super.run();
        while (!poller.stopped) 
        {
            try
            {
                poller.poll(1);
                Thread.sleep(1000L);
            }
            catch (InterruptedException e)
            {
                // An interrupt is only logged; the loop carries on and checks stopped again.
                e.printStackTrace();
            }
        }
    }

    final SyncWorker poller;
}
