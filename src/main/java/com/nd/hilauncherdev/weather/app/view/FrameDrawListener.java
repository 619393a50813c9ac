/*
 * One-shot pre-draw hook that draws the weather indexes into the frame's view once layout is done,
 * then unregisters itself.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.ViewTreeObserver;

import com.nd.hilauncherdev.weather.app.model.WeatherIndexes;

class FrameDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ViewForecastFrame frame;
    /**
     * The index data is fixed when the hook is created and drawn exactly as given.
     */
    private final WeatherIndexes data;

    FrameDrawListener(ViewForecastFrame frame, WeatherIndexes data) {
        this.frame = frame;
        this.data = data;
    }

    @Override
    public boolean onPreDraw() {
        // 移除
        frame.frameView.getViewTreeObserver().removeOnPreDrawListener(this);
        // 绘制
        frame.drawer.draw(frame.frameView, data);
        // Returning false cancels the current draw pass, so the drawer's output appears in the
        // next pass.
        return false;
    }

}
