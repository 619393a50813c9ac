/*
 * Handles clicks on the one-key wallpaper widget. It refuses the click while an animation runs or
 * the lock screen is in use. Otherwise it may treat a tap at the content's corner as a reset, arms
 * a delayed reset, logs the click, and then either asks before using mobile data or starts the
 * spin 250 ms later through DelayedAnimateTask. The dialog's second button leads to the same spin
 * through DelayedClickListener and DelayedRefreshTask.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.framework.view.CustomDialog;
import com.nd.hilauncherdev.framework.view.bubble.BubbleManager;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.config.ConfigPrefs;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.myphone.wallpapercache.MyPhoneManager;
import com.nd.hilauncherdev.settings.SettingsManager;
import com.nd.hilauncherdev.shop.util.ShopUtil;

class WidgetClickListener
    implements android.view.View.OnClickListener
{

    final WallpaperWidget1x1 widget;
    
    WidgetClickListener(WallpaperWidget1x1 widget)
    {
        this.widget = widget;
    }

    @Override
    public void onClick(View view)
    {
        if (AppEnvironment.isAnimating())
        {
            widget.showMessage(widget.context, widget.context.getString(com.nd.hilauncherdev.R.string.lock_animating));
        } else
        if (SettingsManager.getInstance().isLockScreenInUse())
        {
            Toast.makeText(widget.getContext(), com.nd.hilauncherdev.R.string.hs_toast_ks_inuse, Toast.LENGTH_SHORT).show();
        } else
        {
            // Receives the on-screen x and y of contentView's top-left corner from
            // getLocationOnScreen.
            int ai[] = new int[2];
            int i;
            if (widget.touchEvent != null && widget.cornerCheckEnabled)
            {
                widget.contentView.getLocationOnScreen(ai);
                // Example: 15 dp at density 2 is about 30 px, so a raw touch within about 30 px of
                // the corner on both axes counts.
                i = DensityUtil.dipToPx(widget.getContext(), 15F);
                // a tap close to the content's top-left corner resets the widget
                if (Math.abs(widget.touchEvent.getRawX() - (float)ai[0]) <= (float)i && Math.abs(widget.touchEvent.getRawY() - (float)ai[1]) <= (float)i)
                {
                    WallpaperWidget1x1.access$3100(true);
                    WallpaperWidget1x1.reset();
                    return;
                }
                // Each normal click records its time, which WallpaperChangeReceiver compares
                // against, and restarts the 6-second timer for resetTask, so the reset fires 6 s
                // after the last click.
                WallpaperWidget1x1.lastClickTime = System.currentTimeMillis();
                WallpaperWidget1x1.handler.removeCallbacks(WallpaperWidget1x1.resetTask);
                WallpaperWidget1x1.handler.postDelayed(WallpaperWidget1x1.resetTask, 6000L);
            }
            HiAnalytics.submitEvent(widget.getContext(), 63000507, "hbz");
            BubbleManager.getInstance().dismiss(widget);
            MyPhoneManager.getInstance().setActive(false);
            // The dialog appears only when a network is up, it is not Wi-Fi, and mobile data has
            // not yet been allowed; returning here leaves the spin to the dialog's button.
            if (NetworkUtils.isNetworkAvailable(widget.context) && !ShopUtil.isWifiConnected(widget.context) && !ConfigPrefs.getInstance().isMobileDataAllowed())
            {
                CustomDialog customdialog = new CustomDialog(widget.context);
                String s = widget.getResources().getString(com.nd.hilauncherdev.kitset.R.string.wallpaper_change_dialog_title);
                String s1 = widget.getResources().getString(com.nd.hilauncherdev.kitset.R.string.wallpaper_change_dialog_yes_text);
                EmptyClickListener emptyclicklistener = new EmptyClickListener(this);
                String s2 = widget.getResources().getString(com.nd.hilauncherdev.kitset.R.string.wallpaper_change_dialog_no_text);
                DelayedClickListener delayedclicklistener = new DelayedClickListener(this);
                customdialog.show(s, s1, emptyclicklistener, s2, delayedclicklistener);
                return;
            }
            (new Handler()).postDelayed(new DelayedAnimateTask(this), 250L);
        }
    }
}
