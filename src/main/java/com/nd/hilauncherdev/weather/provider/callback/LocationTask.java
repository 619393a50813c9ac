/*
 * Turns a raw location record into a city location and reports it through the owning DAO's
 * notifyLocation. It passes along the city key and a method code, whether or not the lookup
 * succeeds.
 */
package com.nd.hilauncherdev.weather.provider.callback;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;
import com.nd.hilauncherdev.weather.provider.data.repository.WeatherFacade;

class LocationTask implements Runnable
{
	final LocationCallback owner;
	private final String cityKey;
	private final LocationRecord record;

	LocationTask(LocationCallback callback, LocationRecord loc, String cityKey)
	{
		this.owner = callback;
		this.record = loc;
		this.cityKey = cityKey;
	}

	@Override
	public void run()
	{
		// Only a record with method code 1, 2 or 3 is resolved, by a WeatherFacade lookup on its
		// longitude and latitude.
		if ((this.record != null) && (this.record.isSuccessful())) {
			CityLocation cityLocation = new WeatherFacade(this.owner.owner.context).findLocation(this.record.longitude, this.record.latitude);
			this.owner.owner.notifyLocation(cityLocation, this.cityKey, this.record.successMethodCode);
			return;
		}
		// On failure the location is null, and the code is 4 for a missing record or the record's
		// own code otherwise.
		this.owner.owner.notifyLocation(null, this.cityKey, this.record == null ? 4 : this.record.successMethodCode);
	}
}
