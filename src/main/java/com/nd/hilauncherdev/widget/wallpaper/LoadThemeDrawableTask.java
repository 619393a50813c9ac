/*
 * Loads the widget's background and circle drawables from the current theme, falling back to the
 * default background when the theme has none, and records which case applied in
 * themeBackgroundFound. Views are not touched here: the results are posted through
 * widget.uiHandler to ApplyDrawablesTask.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.kitset.util.BitmapUtil;
import com.nd.hilauncherdev.launcher.core.LauncherConfig;
import com.nd.hilauncherdev.theme.ThemeManager;

class LoadThemeDrawableTask
    implements Runnable
{

    final WallpaperWidget1x1 widget;
    
    LoadThemeDrawableTask(WallpaperWidget1x1 widget)
    {
        this.widget = widget;
    }

    @Override
    public void run()
    {
        Drawable drawable = ThemeManager.getInstance().getCurrentTheme().getThemeResources().getDrawable("widget_wallpaper1x1_bg", false);
        if (drawable == null)
        {
            // On the fallback path the default resource is turned into a bitmap and scaled to the
            // device density before it is wrapped as a drawable.
            Bitmap bitmap = BitmapUtil.toBitmap(ThemeManager.getInstance().getCurrentTheme().getThemeResources().getDefaultResource("widget_wallpaper1x1_bg"));
            drawable = new BitmapDrawable(LauncherConfig.getContext().getResources(), BitmapUtil.scaleToDensity(bitmap, LauncherConfig.getContext()));
            widget.themeBackgroundFound = false;
        } else
        {
            widget.themeBackgroundFound = true;
        }
        Drawable drawable1 = ThemeManager.getInstance().getDrawable("widget_wallpaper1x1_circle");
        widget.uiHandler.post(new ApplyDrawablesTask(this, drawable, drawable1));
    }
}
