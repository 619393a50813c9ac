package com.nd.hilauncherdev.theme.localtheme;

/**
 * Reloads the manager view's theme list when run.
 */
class ThemeShopReloadRunnable implements Runnable {
    final ThemeShopLocalThemeManagerView managerView;

    ThemeShopReloadRunnable(ThemeShopLocalThemeManagerView paramThemeShopLocalThemeManagerView) {
        this.managerView = paramThemeShopLocalThemeManagerView;
    }

    @Override
    public synchronized void run() {
        this.managerView.refreshThemes();
    }
}
