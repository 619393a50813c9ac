/*
 * Runs on the main looper and applies the results of background work to the backed-up apps screen.
 * The loading and deleting tasks post MSG_LOADED and MSG_DELETED with a list in obj.
 * MSG_WAIT_TASKS polls the shared task tracker until neither an app nor a sysdata backup is
 * running, then starts a reload. Every message is dropped once the activity is finishing.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.List;

/**
 * 应用备份列表的主线程处理：载入完成、删除完成，以及等待仍在进行的备份(100)
 */
class BackupAppHandler extends Handler {
    static final int MSG_WAIT_TASKS = 100;
    static final int MSG_LOADED = 101;
    static final int MSG_DELETED = 102;

    private final BackupAppMainActivity activity;

    BackupAppHandler(BackupAppMainActivity activity) {
        // Bound to the main looper so messages posted from background threads are handled on the
        // UI thread, where the views can be touched.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
        case MSG_WAIT_TASKS:
            // 备份仍在进行时稍后再看，结束后重新载入
            if (activity.tracker.isTaskRunning("app") || activity.tracker.isTaskRunning("sysdata")) {
                // Re-posts itself every 500 ms; the loop ends only when both tracker flags are
                // clear or the activity is finishing.
                sendEmptyMessageDelayed(MSG_WAIT_TASKS, 500);
            } else {
                activity.loadApps();
            }
            break;
        case MSG_LOADED:
            activity.appList.clear();
            // obj is the list the loading task built, already sorted newest first; clear then
            // addAll keeps the same list instance.
            activity.appList.addAll((List) msg.obj);
            activity.progressView.setVisibility(View.GONE);
            activity.appListView.setAdapter(activity.adapter);
            activity.appListView.setVisibility(View.VISIBLE);
            // The selection is reset after every load and delete, because selected items may no
            // longer be in the list.
            activity.adapter.clearSelection();
            activity.updateSelectionState(activity.appList.isEmpty());
            break;
        case MSG_DELETED:
            activity.progressDialog.dismiss();
            // obj holds only the files whose delete succeeded, so entries that failed to delete
            // stay visible.
            activity.appList.removeAll((List) msg.obj);
            activity.adapter.clearSelection();
            activity.updateSelectionState(activity.appList.isEmpty());
            break;
        }
    }
}
