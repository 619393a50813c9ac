/*
 * An Animation that applies no transform of its own; as it runs it steps the circle view through
 * its frames and redraws it.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class RotationAnimation extends Animation
{

    final WallpaperWidget1x1 widget;
    private int lastStep;
    
    public RotationAnimation(WallpaperWidget1x1 widget)
    {
        this.widget = widget;
        lastStep = 0;
    }

    @Override
    protected void applyTransformation(float f, Transformation transformation)
    {
        // advance the circle one frame per 60 degrees of rotation
        int i = (int)(360F * f) / 60;
        if (i != lastStep)
        {
            widget.circleView.nextFrame();
            widget.circleView.invalidate();
            lastStep = i;
        }
    }
}
