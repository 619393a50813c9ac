/*
 * All the pool helpers are aliases of execute, which hands the task to one static cached pool; the
 * pool creates threads on demand and reuses idle ones. runInThread bypasses the pool, and
 * runOnMainThread posts the task through the main looper.
 */
package com.nd.hilauncherdev.kitset.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on one shared pool, or posts it to the main thread.
 */
public class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    public static void runOnThreadPool(Runnable task) {
        execute(task);
    }

    /** A thread of its own, for long work that should not hold a pool thread. */
    public static void runInThread(Runnable task) {
        new Thread(task).start();
    }

    public static void runOnMainThread(Runnable task) {
        // A Handler on the main looper can be used from any thread. The task always runs later,
        // never inline, even when this is called on the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
