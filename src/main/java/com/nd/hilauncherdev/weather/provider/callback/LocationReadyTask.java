/*
 * Runnable that delivers a city location, which may be null, to the owner's listener when one is
 * set.
 */
package com.nd.hilauncherdev.weather.provider.callback;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

class LocationReadyTask implements Runnable
{
	private final CityLocation location;
	final WeatherCityDao owner;

	LocationReadyTask(WeatherCityDao dao, CityLocation loc)
	{
		this.owner = dao;
		this.location = loc;
	}

	@Override
	public void run()
	{
		if(this.owner.listener != null)
		{
			this.owner.listener.onLocation(location);
		}
	}
}
