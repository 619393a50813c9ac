package com.nd.hilauncherdev.theme.localtheme;

/**
 * Reloads the manager view's theme list when run.
 */
class ReloadRunnable2 implements Runnable {
    final ThemeShopLocalThemeManagerView managerView;

    ReloadRunnable2(ThemeShopLocalThemeManagerView managerView) {
        this.managerView = managerView;
    }

    @Override
    public synchronized void run() {
        this.managerView.refreshThemes();
    }
}
