/*
 * One shared instance asks the running launcher's desktop controller to refresh its icons, and
 * does nothing when there is no launcher.
 */
package com.nd.hilauncherdev.theme.refresh;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.launcher.Launcher;

/**
 * 主题变化后刷新桌面上的图标
 */
public class ThemeRefresher {
    private static final ThemeRefresher instance = new ThemeRefresher();

    public static ThemeRefresher getInstance() {
        return instance;
    }

    public void refresh() {
        Launcher launcher = AppEnvironment.getLauncher();
        // The launcher may not exist yet or may be gone, so a null launcher turns refresh into a
        // no-op.
        if (launcher != null) {
            launcher.getDesktopController().refresh();
        }
    }
}
