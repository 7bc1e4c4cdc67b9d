/*
 * Stand-in for the SDK's unit of work, which the first commit lacks (outside code).
 * TaskExecutor hands it to a pooled Task, which runs it with the params it was given.
 */
package com.nd.dianjin.other;

public interface TaskRequest
{
    void run(Object... params);
}
