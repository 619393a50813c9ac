/*
 * One-shot pre-draw hook: it unregisters itself, then refreshes the frame before the first draw.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.ViewTreeObserver;

class WeatherFramePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ViewWeatherFrame frame;

    WeatherFramePreDrawListener(ViewWeatherFrame frame) {
        this.frame = frame;
    }

    @Override
    public boolean onPreDraw() {
        // 移除
        frame.getViewTreeObserver().removeOnPreDrawListener(this);
        // 刷新
        frame.refresh();
        // Returning false cancels this draw pass, so the frame is drawn in the next pass with its
        // refreshed content.
        return false;
    }
}
