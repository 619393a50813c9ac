/*
 * Background task that asks the receiver's owner view to rebuild its theme list.
 */
package com.nd.hilauncherdev.theme.localtheme;

class ReceiverRefreshRunnable
        implements Runnable {
    final LocalThemeReceiver parent;

    ReceiverRefreshRunnable(LocalThemeReceiver localthemereceiver) {
        parent = localthemereceiver;
    }

    public synchronized void run() {
        parent.owner.refreshThemes();
    }
}
