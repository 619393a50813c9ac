/*
 * Guards the start-backup action: the click reaches StartBackupAction only when at least one row
 * is selected and the shared tracker shows no app backup running, so this button does not start a
 * second backup over one in progress.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;

import com.nd.hilauncherdev.myphone.util.task.BackupTaskTracker;

/**
 * 备份：有选中的应用且没有别的应用备份在进行时开始
 */
class BackupButtonListener implements View.OnClickListener {
    private final BackupDataActivity activity;
    private final StartBackupAction action;

    BackupButtonListener(BackupDataActivity activity, StartBackupAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (!activity.selectionAdapter.selectedPositions.isEmpty()
                && !BackupTaskTracker.getInstance().isTaskRunning("app")) {
            action.onClick(v);
        }
    }
}
