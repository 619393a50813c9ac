/*
 * Process-wide singleton over ActivityManager. recordMemoryUsage appends the memory currently in
 * use, in KB, to the battery log database. getLockCleanResult kills the background processes of
 * other apps and measures how much available memory rose across the kill.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.manager;

import android.app.ActivityManager;
import android.content.Context;

import com.nd.hilauncherdev.myphone.battery.util.BatteryLogger;

import java.util.List;

/**
 * 内存监控：记录内存占用，清理后台应用并给出释放的内存
 */
public class MemoryMonitor {
    private static MemoryMonitor instance;
    private final Context context;

    private MemoryMonitor(Context context) {
        // Keeps the application context, so the singleton does not hold on to a caller's activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized MemoryMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new MemoryMonitor(context);
        }
        return instance;
    }

    /** 把此刻已用的内存记入电池日志 */
    public void recordMemoryUsage() {
        ActivityManager.MemoryInfo info = memoryInfo();
        BatteryLogger logger = new BatteryLogger(context);
        try {
            // totalMem minus availMem is the memory in use in bytes, and dividing by 1024 gives
            // KB; for example, 3,000,000,000 minus 1,000,000,000 bytes logs 1,953,125.
            logger.logMemoryUsage((info.totalMem - info.availMem) / 1024);
        } finally {
            // Closed in finally, so the database helper is released even if the insert throws.
            logger.close();
        }
    }

    /**
     * 结束其他应用的后台进程
     *
     * @return {释放的内存(MB), 清理的进程数}
     */
    public int[] getLockCleanResult() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        long before = memoryInfo().availMem;
        int count = 0;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Lower importance values mean more important processes, so this skips foreground
                // and visible processes, along with any process named after this app's package.
                if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                        || process.processName.startsWith(context.getPackageName())) {
                    continue;
                }
                for (String pkg : process.pkgList) {
                    // Kills every package the process hosts; count then goes up once per process,
                    // not once per package.
                    am.killBackgroundProcesses(pkg);
                }
                count++;
            }
        }
        long freed = memoryInfo().availMem - before;
        // freed can be negative if memory dropped in the meantime, so it is clamped to 0 and given
        // in whole MB; for example, 52,428,800 bytes gives 50.
        return new int[] { (int) Math.max(0, freed / (1024 * 1024)), count };
    }

    private ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
