/*
 * Receives one loader's resolved location, which is null after a failed forced refresh.
 */
package com.nd.hilauncherdev.weather.provider.service;

import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;

/**
 * 定位回调接口
 */
public interface WeatherCallback {

    void onResult(LocationRecord location);
}
