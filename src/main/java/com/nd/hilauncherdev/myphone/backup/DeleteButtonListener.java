/*
 * Opens the delete confirmation only when the adapter has at least one selected backup; with
 * nothing selected, the click does nothing.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;

/**
 * 删除：有选中的备份时先确认
 */
class DeleteButtonListener implements View.OnClickListener {
    private final BackupAppMainActivity activity;

    DeleteButtonListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.adapter.selected.isEmpty()) {
            activity.confirmDelete();
        }
    }
}
