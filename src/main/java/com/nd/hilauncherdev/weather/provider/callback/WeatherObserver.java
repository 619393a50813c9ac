/*
 * Contract notified when an operation starts and when a city location arrives.
 */
package com.nd.hilauncherdev.weather.provider.callback;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

public abstract interface WeatherObserver
{
	public abstract void onStart();

	public abstract void onLocation(CityLocation location);
}
