/*
 * Singleton pool of Task threads. execute hands a request to an idle task or starts a new one.
 * Each task reports status changes back through TaskStatusAdapter, so the pool can drop finished
 * tasks and trim idle ones. The task list is touched only under the executor's lock.
 */
package com.nd.dianjin.other;

import java.util.Iterator;
import java.util.LinkedList;

public class TaskExecutor
{

    private TaskExecutor()
    {
        lockKey = "lock";
        // Idle tasks are trimmed only while the pool holds more than this many.
        maxIdleTasks = 3;
        // An idle task counts as expired once it has been inactive for over 3000 ms.
        timeoutMillis = 3000;
        taskCallback = new TaskStatusAdapter(this);
        tasks = new LinkedList();
    }

    public static synchronized TaskExecutor getInstance()
    {
        if (instance == null)
        {
            instance = new TaskExecutor();
        }
        return instance;
    }

    private void recycleTask(Task task, int status)
    {
        synchronized (this)
        {
            // Status 11 removes the reporting task from the pool outright.
            if (status == 11)
            {
                tasks.remove(task);
            }
            if (tasks.size() > maxIdleTasks)
            {
                // Scans from the newest task back. With 5 tasks, expired idle ones are quit and
                // removed until fewer than 3 remain or the scan ends.
                for (int i = tasks.size() - 1; i >= 0; i--)
                {
                    Task candidate = (Task)tasks.get(i);
                    // Only a task with status 0 that has been inactive longer than timeoutMillis
                    // is quit.
                    if (candidate.getStatus() == 0 && isExpired(candidate))
                    {
                        candidate.quit();
                        tasks.remove(candidate);
                    }
                    if (tasks.size() < maxIdleTasks)
                    {
                        break;
                    }
                }

            }
        }
    }

    static void recycleTask(TaskExecutor executor, Task task, int status)
    {
        executor.recycleTask(task, status);
    }

    private boolean isExpired(Task task)
    {
        return System.currentTimeMillis() - task.getLastActiveTime() > timeoutMillis;
    }

    private Task findIdleTask()
    {
        Iterator iterator = tasks.iterator();
        Task task;
        do
        {
            if (!iterator.hasNext())
            {
                return null;
            }
            task = (Task)iterator.next();
        } while (task.getRequest() != null || task.getStatus() != 0);
        return task;
    }

    public synchronized Task execute(TaskRequest request, Object... params)
    {
        if (request == null)
        {
            throw new IllegalArgumentException("\u4EFB\u52A1\u4E0D\u80FD\u4E3Anull");
        }
        try
        {
            // Pauses 1 ms before picking a task; an interrupt is only logged.
            Thread.sleep(1L);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        Task task = findIdleTask();
        if (task == null)
        {
            // A new task gets its request before start, while a reused task is assigned its
            // request as it runs.
            task = new Task(taskCallback);
            tasks.add(task);
            task.assign(request, params);
            task.start();
            return task;
        } else
        {
            task.assign(request, params);
            return task;
        }
    }

    private static TaskExecutor instance = null;
    private final String lockKey;
    private int maxIdleTasks;
    private int timeoutMillis;
    private TaskStatusAdapter taskCallback;
    private LinkedList tasks;

}
