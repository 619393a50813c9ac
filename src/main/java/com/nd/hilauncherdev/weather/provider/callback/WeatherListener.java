/*
 * Contract for receiving a resolved city location, plus error and warning messages as plain
 * strings.
 */
package com.nd.hilauncherdev.weather.provider.callback;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

public abstract interface WeatherListener
{
	public abstract void onLocation(CityLocation location);

	public abstract void onError(String error);

	public abstract void onWarning(String warning);
}
