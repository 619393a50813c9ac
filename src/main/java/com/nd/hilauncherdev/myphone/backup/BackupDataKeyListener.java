/*
 * Consumes the back key on both down and up so the default back handling does not also run, and
 * finishes the screen only on key up; other keys pass through unhandled.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键：关闭界面，正在进行的备份继续
 */
class BackupDataKeyListener implements View.OnKeyListener {
    private final BackupDataActivity activity;

    BackupDataKeyListener(BackupDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.finish();
        }
        return true;
    }
}
