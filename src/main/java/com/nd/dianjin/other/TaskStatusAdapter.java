/*
 * Forwards every status change of a Task to its owning TaskExecutor's recycleTask, which may drop
 * or trim tasks.
 */
package com.nd.dianjin.other;

final class TaskStatusAdapter
    implements TaskListener
{

    TaskStatusAdapter(TaskExecutor executor)
    {
        super();
        owner = executor;
    }

    public final void onStatusChanged(Task task, int status)
    {
        TaskExecutor.recycleTask(owner, task, status);
    }

    final TaskExecutor owner;
}
