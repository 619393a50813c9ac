/*
 * Closes the confirmation dialog first, then calls the activity's deleteSelected to remove the
 * currently selected backups.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.DialogInterface;

/**
 * 确认删除
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final BackupAppMainActivity activity;

    ConfirmDeleteListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.deleteSelected();
    }
}
