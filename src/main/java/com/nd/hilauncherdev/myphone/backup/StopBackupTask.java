/*
 * On a background thread, polls the tracker every 100 ms until no task of the given type is
 * running, then resets the shared stop flag so a later backup is not halted at once. An interrupt
 * ends the wait and leaves the flag as it is.
 */
package com.nd.hilauncherdev.myphone.backup;

import com.nd.hilauncherdev.myphone.backup.model.BackupState;
import com.nd.hilauncherdev.myphone.util.task.BackupTaskTracker;

/**
 * 停止备份：等该类型的任务停下后清除停止请求，之后的备份可再被停止
 */
class StopBackupTask implements Runnable {
    private final String type;

    StopBackupTask(BackupDataActivity activity, String type) {
        this.type = type;
    }

    @Override
    public void run() {
        while (BackupTaskTracker.getInstance().isTaskRunning(type)) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        BackupState.stopRequested = false;
    }
}
