/*
 * Builds the list of apps that can be backed up on a background thread: installed non-system apps
 * other than this one, sorted by label. It then creates the selection adapter and pre-selects the
 * rows that match the activity's backupList. Finally it stores the adapter on the activity and
 * posts the items as MSG_LOADED.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.nd.hilauncherdev.myphone.backup.model.BackupDataItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 后台列出可备份的应用(非系统应用)，按名称排序；传入的backupList中的项预先选中
 */
class LoadBackupDataTask implements Runnable {
    private final BackupDataActivity activity;

    LoadBackupDataTask(BackupDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PackageManager pm = activity.getPackageManager();
        List<BackupDataItem> items = new ArrayList<BackupDataItem>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // A clear FLAG_SYSTEM bit marks an app the user installed; this app's own package is
            // left out as well.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(activity.getPackageName())) {
                items.add(new BackupDataItem(app.packageName, app.loadLabel(pm).toString()));
            }
        }
        // The Collator orders labels by the default locale's rules rather than by raw char codes.
        final Collator collator = Collator.getInstance();
        Collections.sort(items, new Comparator<BackupDataItem>() {
            @Override
            public int compare(BackupDataItem a, BackupDataItem b) {
                return collator.compare(a.description, b.description);
            }
        });
        BackupDataAdapter adapter = new BackupDataAdapter(activity, items);
        for (Object chosen : activity.backupList) {
            BackupDataItem item = (BackupDataItem) chosen;
            // Pre-selected entries are matched by package name and label through findItemIndex; a
            // negative index adds nothing.
            int index = activity.findItemIndex(items, item.packageName, item.description);
            if (index >= 0) {
                adapter.selectedPositions.add(index);
            }
        }
        // Assigned before the message is posted, so the handler finds the adapter set when it
        // attaches it to the list.
        activity.selectionAdapter = adapter;
        activity.handler.obtainMessage(BackupDataHandler.MSG_LOADED, items).sendToTarget();
    }
}
