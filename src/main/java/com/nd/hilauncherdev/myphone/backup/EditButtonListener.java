/*
 * Enters edit mode on both the adapter and the container, then clears the selection, which also
 * redraws the rows so the checkboxes appear.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;

/**
 * 编辑：进入可选择删除的编辑模式
 */
class EditButtonListener implements View.OnClickListener {
    private final BackupAppMainActivity activity;

    EditButtonListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter.editMode = true;
        activity.container.setEditMode(true);
        activity.adapter.clearSelection();
    }
}
