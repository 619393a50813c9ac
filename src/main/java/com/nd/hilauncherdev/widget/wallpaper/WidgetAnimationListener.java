/*
 * Decides what a spin of the widget's circle does. On start it uses the widget's changeCount to
 * choose a short spin of 3 repeats, or a long spin of 40 that also asks WallpaperChangeService to
 * change the wallpaper. On end it enables the widget again and reports to the widget and to the
 * shared state listener.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.wallpaper.WallpaperChangeService;

class WidgetAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    final WallpaperWidget1x1 widget;
    
    /**
     * Counts passes of the animation: it starts at 1, rises on each repeat and is set to 0 when
     * the animation ends.
     */
    private int repeatCount;

    WidgetAnimationListener(WallpaperWidget1x1 widget)
    {
        this.widget = widget;
        repeatCount = 1;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        Context context = widget.context;
        if (context != null)
        {
            AppEnvironment.getInstance().setScene("IN_ONE_KEY_WALL");
            // every fifth click only spins briefly without changing the wallpaper
            if (widget.changeCount % 5 == 0)
            {
                widget.rotationAnimation.setRepeatCount(3);
                if (WallpaperWidget1x1.stateListener != null)
                {
                    WallpaperWidget1x1.stateListener.setSpinFinished(false);
                }
            } else
            {
                widget.rotationAnimation.setRepeatCount(40);
                if (WallpaperWidget1x1.stateListener != null)
                {
                    WallpaperWidget1x1.stateListener.setWallpaperChanged(false);
                }
                Intent intent = new Intent(context, WallpaperChangeService.class);
                intent.putExtra("command", 1);
                context.startService(intent);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
        repeatCount = 1 + repeatCount;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        widget.setEnabled(true);
        widget.requestLayout();
        widget.invalidate();
        // Example: a short spin repeats 3 times, which leaves 4 (or 3 after an earlier reset to
        // 0), below 40, so onSpinEnded runs; a full 40-repeat spin reaches at least 40 and skips
        // it.
        if (repeatCount < 40)
        {
            widget.onSpinEnded();
        }
        repeatCount = 0;
        if (widget.changeCount % 5 == 0 && WallpaperWidget1x1.stateListener != null)
        {
            WallpaperWidget1x1.stateListener.setSpinFinished(true);
        }
    }
}
