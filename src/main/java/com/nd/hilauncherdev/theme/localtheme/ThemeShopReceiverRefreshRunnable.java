/*
 * Lets a refresh receiver's broadcast reload the theme list through the view the receiver holds.
 * synchronized locks only this runnable, not the view.
 */
package com.nd.hilauncherdev.theme.localtheme;

/**
 * Reloads the manager view's theme list for one received broadcast.
 */
class ThemeShopReceiverRefreshRunnable implements Runnable
{
    final LocalThemeRefreshReceiver receiver;

    ThemeShopReceiverRefreshRunnable(LocalThemeRefreshReceiver receiver)
    {
        this.receiver = receiver;
    }

    @Override
    public synchronized void run()
    {
        this.receiver.managerView.refreshThemes();
    }
}
