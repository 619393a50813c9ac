/*
 * Runs WallpaperWidget1x1.reset; WidgetClickListener posts it 6 seconds after a click.
 */
package com.nd.hilauncherdev.widget.wallpaper;

class WidgetResetTask implements Runnable
{
    WidgetResetTask()
    {
    }

    @Override
    public void run()
    {
        WallpaperWidget1x1.reset();
    }
}
