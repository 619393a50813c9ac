/*
 * Click handler that closes the backed-up apps screen by finishing its activity; it keeps no state
 * of its own.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;

/**
 * 返回：关闭界面
 */
class BackupAppGoBackListener implements View.OnClickListener {
    private final BackupAppMainActivity activity;

    BackupAppGoBackListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
