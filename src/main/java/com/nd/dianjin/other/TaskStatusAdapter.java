package com.nd.dianjin.other;

final class TaskStatusAdapter
    implements TaskListener
{

    private TaskStatusAdapter(TaskExecutor taskexecutor)
    {
        super();
        owner = taskexecutor;
    }

    TaskStatusAdapter(TaskExecutor taskexecutor, byte byte0)
    {
        this(taskexecutor);
    }

    /**
     * Forwards every task status change to the owner's recycleTask.
     */
    public final void onStatusChanged(Task task, int i)
    {
        TaskExecutor.access$600(owner, task, i);
    }

    final TaskExecutor owner;
}
