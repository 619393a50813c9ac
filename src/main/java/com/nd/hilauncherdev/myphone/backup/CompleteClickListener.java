/*
 * Returns RESULT_OK to the caller; the result is set before finish so that it reaches the opening
 * activity.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.app.Activity;
import android.view.View;

/**
 * 完成：带着结果回到备份列表
 */
class CompleteClickListener implements View.OnClickListener {
    private final BackupDataActivity activity;

    CompleteClickListener(BackupDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
