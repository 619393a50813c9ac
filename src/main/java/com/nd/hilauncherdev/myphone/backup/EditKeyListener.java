/*
 * While editing, the back key leaves edit mode and clears the selection instead of closing the
 * screen. For other keys, or outside edit mode, it returns false so normal handling runs; in edit
 * mode both key actions are consumed and the change happens on key up.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.KeyEvent;
import android.view.View;

/**
 * 编辑模式下的返回键：回到浏览
 */
class EditKeyListener implements View.OnKeyListener {
    private final BackupAppMainActivity activity;

    EditKeyListener(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !activity.adapter.editMode) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.adapter.editMode = false;
            activity.container.setEditMode(false);
            activity.adapter.clearSelection();
        }
        return true;
    }
}
