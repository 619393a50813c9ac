/*
 * Back button of the backup home screen; it only finishes MyBackupActivity.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;

/**
 * 返回：关闭备份首页
 */
class MyBackupGoBackListener implements View.OnClickListener {
    private final MyBackupActivity activity;

    MyBackupGoBackListener(MyBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
