/*
 * Posted 250 ms after a click by WidgetClickListener. It bumps the persisted change counter,
 * disables the widget and starts the circle's rotation, and WidgetAnimationListener then decides
 * what the spin does.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import com.nd.hilauncherdev.kitset.config.ConfigPrefs;

class DelayedAnimateTask
    implements Runnable
{

    final WidgetClickListener clickListener;
    
    DelayedAnimateTask(WidgetClickListener widgetclicklistener1)
    {
        clickListener = widgetclicklistener1;
    }

    @Override
    public void run()
    {
        long l = System.currentTimeMillis();
        // the change counter starts over every six hours
        if (l - ConfigPrefs.getInstance().getChangeCountTime() >= 21600000L)
        {
            // Example: a stored time t and a current time of t + 21600000 ms (six hours) reset the
            // count to 0 and store the current time, so this click becomes count 1.
            clickListener.widget.changeCount = 0;
            ConfigPrefs.getInstance().setChangeCount(clickListener.widget.changeCount);
            ConfigPrefs.getInstance().setChangeCountTime(l);
        }
        clickListener.widget.changeCount = 1 + clickListener.widget.changeCount;
        ConfigPrefs.getInstance().setChangeCount(clickListener.widget.changeCount);
        // The widget stays disabled until WidgetAnimationListener or WallpaperChangeReceiver
        // enables it again.
        clickListener.widget.setEnabled(false);
        clickListener.widget.circleView.startAnimation(clickListener.widget.rotationAnimation);
    }
}
