/*
 * Callback through which a weather page's scroll view reports every scroll change and the offset
 * where scrolling came to rest.
 */
package com.nd.hilauncherdev.weather.app.common;

import com.nd.hilauncherdev.weather.app.view.WeatherScrollView;

/**
 * Follows a weather page's scrolling.
 */
public interface OnWeatherScrollListener {

    void onScrollChanged(WeatherScrollView scrollView, int x, int y, int oldX, int oldY);

    /** The page stopped moving at scrollY. */
    void onScrollStopped(WeatherScrollView scrollView, int scrollY);
}
