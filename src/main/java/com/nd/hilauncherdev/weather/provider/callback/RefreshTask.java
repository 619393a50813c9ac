/*
 * Runnable that calls refresh on its owning WeatherCityDao each time it runs.
 */
package com.nd.hilauncherdev.weather.provider.callback;

class RefreshTask implements Runnable
{
	final WeatherCityDao owner;

	RefreshTask(WeatherCityDao dao)
	{
		this.owner = dao;
	}

	@Override
	public void run()
	{
		this.owner.refresh();
	}
}
