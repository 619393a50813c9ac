/*
 * Toggles the whole selection from the activity's selectAll flag, which the adapter keeps in step
 * through setSelectAllState on every change.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;

/**
 * 全选或取消全选
 */
class BackupAppSelectAllListener implements View.OnClickListener {
    private final BackupAppMainActivity activity;

    BackupAppSelectAllListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectAll) {
            activity.adapter.clearSelection();
        } else {
            activity.adapter.selectAll();
        }
    }
}
