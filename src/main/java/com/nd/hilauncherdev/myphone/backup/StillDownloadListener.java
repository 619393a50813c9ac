/*
 * Closes the notice that a backup is still running and leaves the screen and any ongoing work as
 * they are.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.DialogInterface;

/**
 * 备份仍在进行的提示：知道了，列表在备份结束后重新载入
 */
class StillDownloadListener implements DialogInterface.OnClickListener {
    private final BackupAppMainActivity activity;

    StillDownloadListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
