/*
 * Waits out a running backup: shows the progress view and starts the handler's MSG_WAIT_TASKS
 * polling, which reloads the list once no app or sysdata task is running.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.DialogInterface;
import android.view.View;

/**
 * 备份仍在进行：等它结束后载入列表
 */
class StillBackupConfirmListener implements DialogInterface.OnClickListener {
    private final BackupAppMainActivity activity;

    StillBackupConfirmListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.progressView.setVisibility(View.VISIBLE);
        activity.handler.sendEmptyMessage(BackupAppHandler.MSG_WAIT_TASKS);
    }
}
