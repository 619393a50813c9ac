/*
 * Closes the backup selection screen; a backup thread already started keeps running, because
 * finishing the activity does not touch it.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;

/**
 * 返回：关闭界面，正在进行的备份继续
 */
class BackupDataGoBackListener implements View.OnClickListener {
    private final BackupDataActivity activity;

    BackupDataGoBackListener(BackupDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
