/*
 * Runs on the UI thread, posted by LoadThemeDrawableTask, to put the two drawables that task
 * loaded into the widget's background and circle views, after the widget has refreshed its layout
 * and size.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.kitset.util.BitmapUtil;

class ApplyDrawablesTask
    implements Runnable
{

    final LoadThemeDrawableTask themeTask;
    private final Drawable backgroundDrawable;
    private final Drawable circleDrawable;

    ApplyDrawablesTask(LoadThemeDrawableTask loadthemedrawabletask, Drawable drawable, Drawable drawable1)
    {
        themeTask = loadthemedrawabletask;
        backgroundDrawable = drawable;
        circleDrawable = drawable1;
    }

    @Override
    public void run()
    {
        themeTask.widget.updateLayout();
        themeTask.widget.updateSize();
        // Each view's current drawable goes to BitmapUtil.recycle before it is replaced, so the
        // old image is not simply dropped.
        BitmapUtil.recycle(themeTask.widget.backgroundView.getDrawable());
        themeTask.widget.backgroundView.setImageDrawable(backgroundDrawable);
        BitmapUtil.recycle(themeTask.widget.circleView.getDrawable());
        themeTask.widget.circleView.setImageDrawable(circleDrawable);
        themeTask.widget.requestLayout();
        themeTask.widget.invalidate();
    }
}
