/*
 * Redraws the icon badges by invalidating the workspace of the launcher that AppEnvironment
 * currently holds.
 */
package com.nd.hilauncherdev.app.badge.core;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.launcher.Launcher;

/**
 * 桌面图标上的角标
 */
public class AppBadgeManager {
    private static final AppBadgeManager instance = new AppBadgeManager();

    public static AppBadgeManager getInstance() {
        return instance;
    }

    /** 重绘桌面图标及其角标 */
    public void refresh() {
        Launcher launcher = AppEnvironment.getLauncher();
        // When no launcher is registered there is nothing to redraw, and the call does nothing.
        if (launcher != null) {
            launcher.getWorkspace().invalidate();
        }
    }
}
