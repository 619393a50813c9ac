/*
 * Holds one final status, and only classes in this package can create one.
 */
package com.nd.hilauncherdev.webconnect;

/** The answer of WebTaskManager.submit. */
public class TaskResult {
    public final TaskStatus status;

    TaskResult(TaskStatus status) {
        this.status = status;
    }
}
