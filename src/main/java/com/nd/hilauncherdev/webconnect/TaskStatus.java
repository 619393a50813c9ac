/*
 * SUCCEED when the pool accepted the task, FAILED when it rejected it.
 */
package com.nd.hilauncherdev.webconnect;

/** Whether a task was taken by the web task queue. */
public enum TaskStatus {
    SUCCEED, FAILED
}
