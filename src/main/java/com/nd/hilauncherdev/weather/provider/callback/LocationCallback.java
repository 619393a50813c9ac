/*
 * Receives a location result and hands it to ThreadUtils.execute as a LocationTask. The task also
 * gets the city key that was fixed when this callback was created, so each callback serves one
 * city key.
 */
package com.nd.hilauncherdev.weather.provider.callback;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;
import com.nd.hilauncherdev.weather.provider.service.WeatherCallback;

class LocationCallback implements WeatherCallback
{
	final WeatherCityDao owner;
	private final String key;

	LocationCallback(WeatherCityDao dao, String cityKey)
	{
		this.owner = dao;
		this.key = cityKey;
	}

	/**
	 * The record may be null; LocationTask handles that case.
	 */
	@Override
	public void onResult(LocationRecord location)
	{
		ThreadUtils.execute(new LocationTask(this, location, this.key));
	}
}
