/*
 * Single entry point that forwards city and record lookups to WeatherStore and weather reads to
 * ForecastCache. Both are built from the same Context when the facade is created. Stored records
 * and locations come from the store, while current weather and forecasts come from the cache.
 */
package com.nd.hilauncherdev.weather.provider.data.repository;

import android.content.Context;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.data.model.WeatherInfo;
import com.nd.hilauncherdev.weather.provider.data.storage.ForecastCache;
import com.nd.hilauncherdev.weather.provider.data.storage.WeatherStore;

import java.util.List;

public class WeatherFacade
{
	private WeatherStore store;
	private ForecastCache cache;

	public WeatherFacade(Context context)
	{
		this.store = new WeatherStore(context);
		this.cache = new ForecastCache(context);
	}

	public List loadRecords(String cityKey) {
		return this.store.loadRecords(cityKey);
	}

	/**
	 * Always requests a range of 5 from the cache for the given city key.
	 */
	public List loadForecast(String cityKey) {
		return this.cache.loadRange(cityKey, 5);
	}

	public WeatherInfo loadCurrent(String cityKey) {
		return this.cache.loadCurrent(cityKey);
	}

	public CityLocation loadLocation(String cityKey) {
		return this.store.loadLocation(cityKey);
	}

	/**
	 * Arguments go longitude first and then latitude, the same order the store call takes.
	 */
	public CityLocation findLocation(double longitude, double latitude) {
		return this.store.findLocation(longitude, latitude);
	}
}
