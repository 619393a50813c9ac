/*
 * Bridges WeatherScrollView events to the frame. Each scroll change and each stop is forwarded,
 * with the frame's current index, to the frame's scroll listener if one is set. A stop also runs
 * the frame's own stop handling first.
 */
package com.nd.hilauncherdev.weather.app.view;

import com.nd.hilauncherdev.weather.app.common.OnWeatherScrollListener;

class WeatherScrollListener implements OnWeatherScrollListener {
    final ViewWeatherFrame frame;

    WeatherScrollListener(ViewWeatherFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onScrollChanged(WeatherScrollView scrollView, int x, int y, int oldX, int oldY) {
        // 回调处理
        if (frame.scrollListener != null) {
            frame.scrollListener.onScroll(frame.getCurrentIndex(), scrollView);
        }
    }

    @Override
    public void onScrollStopped(WeatherScrollView scrollView, int scrollY) {
        // This runs before the external callback and whether or not one is set, so the frame has
        // handled the stop before onScrollEnd reports it.
        frame.handleScrollStop();
        // 回调处理
        if (frame.scrollListener != null) {
            frame.scrollListener.onScrollEnd(frame.getCurrentIndex(), scrollView);
        }
    }
}
