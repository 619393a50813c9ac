/*
 * Opens the backup selection screen for a result with request code 0, so its outcome comes back to
 * BackupAppMainActivity.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.Intent;
import android.view.View;

/**
 * 备份更多：打开选择要备份的应用的界面，返回后重新载入
 */
class MoreButtonListener implements View.OnClickListener {
    private final BackupAppMainActivity activity;

    MoreButtonListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, BackupDataActivity.class), 0);
    }
}
