/*
 * Sends tasks to DownloadServerService with startService and answers queries from the service's
 * static TASKS map. That map exists once per process, so the answers cover only tasks this
 * process's service has taken. bound is changed only by the connection callbacks.
 */
package com.nd.hilauncherdev.webconnect.downloadmanage.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Map;

/** The app's side of the download service: hands tasks to DownloadServerService. */
public class DownloadServiceConnection implements ServiceConnection {
    private final Context context;
    private boolean bound;

    public DownloadServiceConnection(Context context) {
        this.context = context;
    }

    /** Starts downloading info in the service. */
    public void addDownloadTask(BaseDownloadInfo info) {
        // Each call starts the service again with one task, and the service downloads it even if
        // the id is already known.
        context.startService(new Intent(context, DownloadServerService.class)
                .putExtra(DownloadServerService.EXTRA_INFO, info));
    }

    /** The service's task with this id, with its state; null when it has none. */
    public BaseDownloadInfo getDownloadInfo(String id) {
        return DownloadServerService.TASKS.get(id);
    }

    /** The service's tasks by id. */
    public Map<String, BaseDownloadInfo> getDownloadList() {
        // The live map, not a copy, so its entries change while the service works.
        return DownloadServerService.TASKS;
    }

    public boolean containsTask(String id) {
        return DownloadServerService.TASKS.containsKey(id);
    }

    public void release() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
    }

    public boolean isBound() {
        return bound;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bound = false;
    }
}
