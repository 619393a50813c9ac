/*
 * Click handler that opens the list of backed-up apps, using MyBackupActivity as both the context
 * and the starter.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.Intent;
import android.view.View;

/**
 * 应用备份：打开已备份应用的列表
 */
class BackupAppButtonListener implements View.OnClickListener {
    private final MyBackupActivity activity;

    BackupAppButtonListener(MyBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, BackupAppMainActivity.class));
    }
}
