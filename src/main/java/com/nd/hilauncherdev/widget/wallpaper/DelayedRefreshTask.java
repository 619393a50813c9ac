/*
 * Does the same steps as DelayedAnimateTask but is reached through the dialog listener: it resets
 * the counter if six hours have passed, increments and persists it, disables the widget and starts
 * the circle's rotation for WidgetAnimationListener to handle.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import com.nd.hilauncherdev.kitset.config.ConfigPrefs;

class DelayedRefreshTask
    implements Runnable
{

    final DelayedClickListener dialogListener;
    
    DelayedRefreshTask(DelayedClickListener delayedclicklistener1)
    {
        dialogListener = delayedclicklistener1;
    }

    @Override
    public void run()
    {
        long l = System.currentTimeMillis();
        // the change counter starts over every six hours
        if (l - ConfigPrefs.getInstance().getChangeCountTime() >= 21600000L)
        {
            dialogListener.clickListener.widget.changeCount = 0;
            ConfigPrefs.getInstance().setChangeCount(dialogListener.clickListener.widget.changeCount);
            ConfigPrefs.getInstance().setChangeCountTime(l);
        }
        // The widget is reached through two hops, dialogListener and then clickListener, to get
        // the one widget that WidgetClickListener was built for.
        dialogListener.clickListener.widget.changeCount = 1 + dialogListener.clickListener.widget.changeCount;
        ConfigPrefs.getInstance().setChangeCount(dialogListener.clickListener.widget.changeCount);
        dialogListener.clickListener.widget.setEnabled(false);
        dialogListener.clickListener.widget.circleView.startAnimation(dialogListener.clickListener.widget.rotationAnimation);
    }
}
