/*
 * Closes the delete confirmation dialog without deleting anything; the file list and the current
 * selection stay as they were.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.DialogInterface;

/**
 * 取消删除
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
    private final BackupAppMainActivity activity;

    CancelDeleteListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
