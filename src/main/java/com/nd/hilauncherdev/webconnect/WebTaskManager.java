/*
 * One process-wide cached thread pool: submit hands the task over and returns at once, with FAILED
 * only when the pool rejects it.
 */
package com.nd.hilauncherdev.webconnect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/** Runs network tasks on background threads. */
public class WebTaskManager {
    private static final WebTaskManager instance = new WebTaskManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static WebTaskManager getInstance() {
        return instance;
    }

    public TaskResult submit(Runnable task) {
        try {
            // SUCCEED means only that the pool took the task, not that it ran well; the task's own
            // exceptions stay on its pool thread.
            executor.execute(task);
            return new TaskResult(TaskStatus.SUCCEED);
        } catch (RejectedExecutionException e) {
            return new TaskResult(TaskStatus.FAILED);
        }
    }
}
