/*
 * Carries one location record to a loader's callback when run, so LocationWeatherLoader can post
 * the result to its main-thread handler.
 */
package com.nd.hilauncherdev.weather.provider.service;

import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;

class CallbackDispatcher implements Runnable {
    final LocationWeatherLoader loader;
    private final LocationRecord location;

    CallbackDispatcher(LocationWeatherLoader loader, LocationRecord location) {
        this.loader = loader;
        this.location = location;
    }

    @Override
    public void run() {
        loader.callback.onResult(location);
    }
}
