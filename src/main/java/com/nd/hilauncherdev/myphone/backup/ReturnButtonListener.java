/*
 * Leaves edit mode on the adapter and the container and clears the selection, the same steps the
 * back key takes while editing.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;

/**
 * 编辑模式的返回：回到浏览
 */
class ReturnButtonListener implements View.OnClickListener {
    private final BackupAppMainActivity activity;

    ReturnButtonListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter.editMode = false;
        activity.container.setEditMode(false);
        activity.adapter.clearSelection();
    }
}
