/*
 * Contract for receiving a resolved city location or an error message, and for reporting
 * readiness.
 */
package com.nd.hilauncherdev.weather.provider.callback;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

public abstract interface WeatherCallback
{
	public abstract void onLocation(CityLocation location);

	public abstract void onError(String error);

	public abstract boolean isReady();
}
