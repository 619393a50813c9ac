/*
 * Bottom return button: finishes the selection screen and leaves any backup thread already started
 * running.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;

/**
 * 底部的返回：关闭界面，正在进行的备份继续
 */
class BackupDataReturnListener implements View.OnClickListener {
    private final BackupDataActivity activity;

    BackupDataReturnListener(BackupDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
