/*
 * Backs up the APKs of the selected apps. On the UI thread, onClick resolves the chosen rows,
 * clears the stop flag, marks the app task as running, swaps the list for the progress view and
 * starts itself in the background. run copies each app's installed APK to backupDir as the package
 * name plus .apk, posting progress after each app and one finish message at the end.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.content.pm.PackageManager;
import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.myphone.backup.model.BackupDataItem;
import com.nd.hilauncherdev.myphone.backup.model.BackupState;
import com.nd.hilauncherdev.myphone.util.task.BackupTaskTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 开始备份：列表换成进度，后台把选中应用的安装包复制到备份目录(包名.apk)，直到完成或被要求停止
 */
class StartBackupAction implements View.OnClickListener, Runnable {
    private final BackupDataActivity activity;
    /**
     * Filled by onClick and read by run on another thread; it is reused across runs, so it is
     * cleared first.
     */
    private final List<BackupDataItem> items = new ArrayList<BackupDataItem>();

    StartBackupAction(BackupDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<Integer> positions = new ArrayList<Integer>(activity.selectionAdapter.selectedPositions);
        // Sorted so the apps are backed up in list order rather than in the order they were
        // checked.
        Collections.sort(positions);
        items.clear();
        for (int position : positions) {
            items.add((BackupDataItem) activity.dataList.get(position));
        }
        BackupState.stopRequested = false;
        // Set before the thread starts, so screens polling the tracker see the backup at once.
        BackupTaskTracker.getInstance().setTaskRunning("app", true);
        activity.contentView.findViewById(R.id.mainLayout).setVisibility(View.GONE);
        activity.contentView.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        ThreadUtils.runInBackground(this);
    }

    @Override
    public void run() {
        PackageManager pm = activity.getPackageManager();
        int done = 0;
        try {
            new File(BackupState.backupDir).mkdirs();
            for (BackupDataItem item : items) {
                // Checked before each app, so a stop request takes effect only after the current
                // copy finishes.
                if (BackupState.stopRequested) {
                    break;
                }
                try {
                    String apk = pm.getApplicationInfo(item.packageName, 0).sourceDir;
                    if (FileUtils.copyFile(apk, BackupState.backupDir + item.packageName + ".apk")) {
                        // done counts only successful copies; for example, 5 apps with one
                        // uninstalled and one failed copy finish at 3 of 5.
                        done++;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // 已卸载的应用跳过
                }
                activity.handler.obtainMessage(BackupDataHandler.MSG_PROGRESS, done, items.size()).sendToTarget();
            }
        } finally {
            // In finally, so the tracker flag is cleared and the finish message is sent even if a
            // copy throws.
            BackupTaskTracker.getInstance().setTaskRunning("app", false);
            activity.handler.obtainMessage(BackupDataHandler.MSG_FINISHED, done, items.size()).sendToTarget();
        }
    }
}
