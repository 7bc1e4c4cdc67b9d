/*
 * Stand-in for the SDK's task-status callback, which the first commit lacks (outside code).
 * A Task reports every change of its status here (0 = idle, 11 = dropped).
 */
package com.nd.dianjin.other;

public interface TaskListener
{
    void onStatusChanged(Task task, int status);
}
