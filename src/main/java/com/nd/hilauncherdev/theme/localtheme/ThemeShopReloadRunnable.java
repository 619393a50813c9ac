/*
 * Wraps refreshThemes on the given view as a Runnable. synchronized locks only this runnable
 * object, not the view.
 */
package com.nd.hilauncherdev.theme.localtheme;

/**
 * Reloads the manager view's theme list when run.
 */
class ThemeShopReloadRunnable implements Runnable {
    final ThemeShopLocalThemeManagerView managerView;

    ThemeShopReloadRunnable(ThemeShopLocalThemeManagerView managerView) {
        this.managerView = managerView;
    }

    @Override
    public synchronized void run() {
        this.managerView.refreshThemes();
    }
}
