/*
 * On each broadcast it receives, recomputes the widget's layout and size and requests a new layout
 * and redraw of both the content view and the widget, leaving the drawables alone.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WidgetRefreshReceiver extends BroadcastReceiver
{

    final WallpaperWidget1x1 widget;
    
    WidgetRefreshReceiver(WallpaperWidget1x1 widget)
    {
        this.widget = widget;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        widget.updateLayout();
        widget.updateSize();
        widget.contentView.requestLayout();
        widget.requestLayout();
        widget.invalidate();
    }
}
