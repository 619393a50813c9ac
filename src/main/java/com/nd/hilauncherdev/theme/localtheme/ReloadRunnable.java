/*
 * Task that rebuilds the owner view's theme list on whichever thread runs it.
 */
package com.nd.hilauncherdev.theme.localtheme;

class ReloadRunnable
        implements Runnable {
    final LocalThemeManagerView owner;

    ReloadRunnable(LocalThemeManagerView localthememanagerview) {
        owner = localthememanagerview;
    }

    public synchronized void run() {
        owner.refreshThemes();
    }
}
