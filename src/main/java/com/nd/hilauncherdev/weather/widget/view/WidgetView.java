package com.nd.hilauncherdev.weather.widget.view;

import android.graphics.Bitmap;

import com.nd.hilauncherdev.weather.widget.render.SkinLoader;

/**
 * What the widget's render thread (WidgetUpdateThread) asks of the widget it draws.
 */
public interface WidgetView {

    /** The widget's skin, loaded again when reset. */
    SkinLoader createWidgetData(boolean reset);

    /** Shows a rendered frame; called on the render thread. */
    void setBitmap(Bitmap bitmap);
}
