/*
 * Deletes the selected backup APK files off the UI thread and reports back through the activity's
 * handler with MSG_DELETED, carrying the items actually removed.
 */
package com.nd.hilauncherdev.myphone.backup;

import com.nd.hilauncherdev.myphone.backup.model.BackupAppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 后台删除选中的备份安装包
 */
class DeleteBackupAppsTask implements Runnable {
    private final BackupAppMainActivity activity;
    private final List<BackupAppInfo> selected;

    DeleteBackupAppsTask(BackupAppMainActivity activity) {
        this.activity = activity;
        // A snapshot of the selection taken at construction, so later clicks on the list do not
        // change the set being deleted.
        this.selected = new ArrayList<BackupAppInfo>(activity.adapter.selected);
    }

    @Override
    public void run() {
        List<BackupAppInfo> deleted = new ArrayList<BackupAppInfo>();
        for (BackupAppInfo info : selected) {
            // An entry whose file delete returns false is left out of the report and therefore
            // stays in the list.
            if (new File(info.path).delete()) {
                deleted.add(info);
            }
        }
        activity.handler.obtainMessage(BackupAppHandler.MSG_DELETED, deleted).sendToTarget();
    }
}
