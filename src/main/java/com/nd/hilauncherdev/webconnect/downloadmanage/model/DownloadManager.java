/*
 * Keeps the ids of waited-for tasks in a synchronized set and starts the service for each new task
 * through a fresh DownloadServiceConnection.
 */
package com.nd.hilauncherdev.webconnect.downloadmanage.model;

import com.nd.hilauncherdev.datamodel.AppEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands download tasks to the download service. A task that a screen waits for counts as
 * downloading until the screen lets it go (setDownloadState(id, false)) and is not added twice.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());

    public static DownloadManager getInstance() {
        return instance;
    }

    /** @param waited whether a screen waits for this task */
    public void addTask(BaseDownloadInfo info, boolean waited) {
        // Only ids added with waited true are in the set, so a task added without waiting goes to
        // the service every time.
        if (downloading.contains(info.getId())) {
            return;
        }
        // With waited false this removes the id, which ends any earlier wait on it.
        setDownloadState(info.getId(), waited);
        new DownloadServiceConnection(AppEnvironment.getContext()).addDownloadTask(info);
    }

    public void addTasks(List<BaseDownloadInfo> infos, boolean waited) {
        // Each task is checked separately, so a repeated waited id later in the list is skipped.
        for (BaseDownloadInfo info : infos) {
            addTask(info, waited);
        }
    }

    public void setDownloadState(String id, boolean isDownloading) {
        if (isDownloading) {
            downloading.add(id);
        } else {
            downloading.remove(id);
        }
    }
}
