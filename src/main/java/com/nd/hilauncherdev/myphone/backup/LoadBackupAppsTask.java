/*
 * Scans the backup directory on a background thread and turns each .apk entry into a BackupAppInfo
 * through the activity's buildBackupInfo. It then posts the list, newest first, to the handler as
 * MSG_LOADED.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.pm.PackageManager;

import com.nd.hilauncherdev.myphone.backup.model.BackupAppInfo;
import com.nd.hilauncherdev.myphone.backup.model.BackupState;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 后台读出备份目录中的各个安装包，新的在前
 */
class LoadBackupAppsTask implements Runnable {
    private final BackupAppMainActivity activity;

    LoadBackupAppsTask(BackupAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The formatters and the PackageManager are created once per run and passed to
        // buildBackupInfo for every entry.
        DecimalFormat df = new DecimalFormat("0.00");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        PackageManager pm = activity.getPackageManager();
        List<BackupAppInfo> apps = new ArrayList<BackupAppInfo>();
        String[] entries = new File(BackupState.backupDir).list();
        // list() returns null when the directory is missing or unreadable; an empty list is then
        // posted and no backups are shown.
        if (entries != null) {
            for (String entry : entries) {
                // Non-APK entries, and entries for which buildBackupInfo returns null, are
                // skipped.
                BackupAppInfo info = entry.endsWith(".apk") ? activity.buildBackupInfo(entry, df, sdf, pm) : null;
                if (info != null) {
                    apps.add(info);
                }
            }
        }
        Collections.sort(apps, new Comparator<BackupAppInfo>() {
            @Override
            public int compare(BackupAppInfo a, BackupAppInfo b) {
                // The arguments are reversed for descending lastModified order; for example, 200
                // sorts before 100.
                return Long.compare(b.lastModified, a.lastModified);
            }
        });
        activity.handler.obtainMessage(BackupAppHandler.MSG_LOADED, apps).sendToTarget();
    }
}
