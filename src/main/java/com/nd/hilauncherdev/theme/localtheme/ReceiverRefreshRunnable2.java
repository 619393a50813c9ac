package com.nd.hilauncherdev.theme.localtheme;

/**
 * Reloads the manager view's theme list for one received broadcast.
 */
class ReceiverRefreshRunnable2 implements Runnable
{
    final LocalThemeRefreshReceiver receiver;

    ReceiverRefreshRunnable2(LocalThemeRefreshReceiver receiver)
    {
        this.receiver = receiver;
    }

    @Override
    public synchronized void run()
    {
        this.receiver.managerView.refreshThemes();
    }
}
