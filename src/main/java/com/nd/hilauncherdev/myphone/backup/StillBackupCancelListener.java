/*
 * When a backup is still running, this choice closes the dialog and the backed-up apps screen
 * instead of waiting for the backup.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.DialogInterface;

/**
 * 备份仍在进行：不等，关闭界面
 */
class StillBackupCancelListener implements DialogInterface.OnClickListener {
    private final BackupAppMainActivity activity;

    StillBackupCancelListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
