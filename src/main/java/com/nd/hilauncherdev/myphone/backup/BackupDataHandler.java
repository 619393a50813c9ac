/*
 * Applies background results to the backup selection screen on the main thread. LoadBackupDataTask
 * sets selectionAdapter and then posts MSG_LOADED, so the adapter is ready when the list is
 * attached. StartBackupAction posts MSG_PROGRESS after each app and MSG_FINISHED once at the end.
 * Messages that arrive after the activity starts finishing are ignored.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.myphone.backup.model.BackupState;

import java.util.List;

/**
 * 选择备份界面的主线程处理：列表载入完成、备份进度(arg1已完成/arg2总数)、备份结束
 */
class BackupDataHandler extends Handler {
    static final int MSG_LOADED = 1;
    static final int MSG_PROGRESS = 2;
    static final int MSG_FINISHED = 3;

    private final BackupDataActivity activity;

    BackupDataHandler(BackupDataActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        View content = activity.contentView;
        switch (msg.what) {
        case MSG_LOADED:
            // Appends rather than replaces. The selected positions index the task's sorted list,
            // so dataList has to line up with it for StartBackupAction to read the right rows.
            activity.dataList.addAll((List) msg.obj);
            activity.loadingView.setVisibility(View.GONE);
            activity.listView.setAdapter(activity.selectionAdapter);
            activity.initBottomButtons();
            break;
        case MSG_PROGRESS:
            ProgressBar bar = (ProgressBar) content.findViewById(R.id.progressBar);
            // The max is set from arg2 on every update. For example, arg1=3 and arg2=10 shows the
            // bar at 3 of 10.
            bar.setMax(msg.arg2);
            bar.setProgress(msg.arg1);
            break;
        case MSG_FINISHED:
            content.findViewById(R.id.progress_layout).setVisibility(View.GONE);
            // Swaps the progress view for the completion view; arg1 is the number of APKs copied,
            // shown together with the backup directory.
            content.findViewById(R.id.completeLayout).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(R.id.backup_dir))
                    .setText(activity.getString(R.string.myhone_backup_dir, msg.arg1, BackupState.backupDir));
            break;
        }
    }
}
