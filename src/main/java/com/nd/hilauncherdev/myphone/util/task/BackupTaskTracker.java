/*
 * Keeps the process-wide set of backup kinds now running in one eagerly built instance. Callers
 * mark a kind running before they start and clear it when done. Every access synchronizes on that
 * instance, and setting the same kind twice leaves a single entry.
 */
package com.nd.hilauncherdev.myphone.util.task;

import java.util.HashSet;
import java.util.Set;

/**
 * 正在进行的备份任务，按类型("app"应用，"sysdata"系统数据)
 */
public class BackupTaskTracker {
    private static final BackupTaskTracker instance = new BackupTaskTracker();
    private final Set<String> running = new HashSet<String>();

    public static BackupTaskTracker getInstance() {
        return instance;
    }

    public synchronized boolean isTaskRunning(String type) {
        return running.contains(type);
    }

    public synchronized void setTaskRunning(String type, boolean isRunning) {
        if (isRunning) {
            running.add(type);
        } else {
            running.remove(type);
        }
    }
}
