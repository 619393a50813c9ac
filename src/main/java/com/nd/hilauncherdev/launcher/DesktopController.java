/*
 * Reloads all items from the model and rebinds them to the launcher. It is a Runnable so the
 * launcher can post a refresh with a delay and cancel it.
 */
package com.nd.hilauncherdev.launcher;

/**
 * 按数据库重新摆放桌面
 */
public class DesktopController implements Runnable {
    private final Launcher launcher;

    DesktopController(Launcher launcher) {
        this.launcher = launcher;
    }

    public void refresh() {
        launcher.bindItems(LauncherModel.loadItems(launcher));
    }

    @Override
    public void run() {
        refresh();
    }
}
