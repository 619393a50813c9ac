/*
 * Redraws the workspace when the wallpaper changes, because the window theme shows the system
 * wallpaper behind it.
 */
package com.nd.hilauncherdev.launcher;

/**
 * 桌面背后的系统壁纸（窗口主题显示壁纸）
 */
public class WallpaperHost {
    private final Launcher launcher;

    WallpaperHost(Launcher launcher) {
        this.launcher = launcher;
    }

    /** 壁纸换了，桌面在新壁纸上重绘 */
    public void refresh() {
        launcher.getWorkspace().invalidate();
    }
}
