/*
 * Called under the loader's listener lock when a resolved location's country code changes.
 */
package com.nd.hilauncherdev.weather.provider.service;

import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;

public interface WeatherListener {
    void onLocationUpdate(LocationRecord location);
}
