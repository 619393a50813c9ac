/*
 * Holds the day of month and the battery percent that time- and battery-driven icons draw from.
 * Each refresh stores a value and invalidates the launcher's workspace so the icons repaint with
 * it. There is one shared instance, so readers get whatever the last refresh stored.
 */
package com.nd.hilauncherdev.app;

import android.content.Intent;
import android.os.BatteryManager;

import com.nd.hilauncherdev.launcher.Launcher;

import java.util.Calendar;

/**
 * 随时间、电量变化的动态图标
 */
public class DynamicIconManager {
    private static final DynamicIconManager instance = new DynamicIconManager();
    /**
     * Stays 0 until refreshTime first runs.
     */
    private int dayOfMonth;
    private int batteryPercent = -1;

    public static DynamicIconManager getInstance() {
        return instance;
    }

    public void refreshTime(Launcher launcher) {
        dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        launcher.getWorkspace().invalidate();
    }

    /** @param intent 电量变化广播，带电量与刻度 */
    public void refreshBattery(Launcher launcher, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A missing level (-1) or a non-positive scale keeps the old value and skips the redraw;
        // otherwise integer division truncates, e.g. level 45 of scale 50 gives 90 and level 1 of
        // 3 gives 33.
        if (level >= 0 && scale > 0) {
            batteryPercent = level * 100 / scale;
            launcher.getWorkspace().invalidate();
        }
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    /** 电量百分比，未知时为-1 */
    public int getBatteryPercent() {
        return batteryPercent;
    }
}
