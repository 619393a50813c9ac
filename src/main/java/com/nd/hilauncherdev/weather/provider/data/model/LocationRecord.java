/*
 * Stores a located position: latitude, longitude, a countryCode field, a method code and a
 * creation time. It converts to and from JSON using those same field names. fromLocation builds a
 * record from a resolved LocationInfo. isSuccessful treats method codes 1 to 3 as success, and
 * isFresh checks whether the record was created on today's date.
 */
package com.nd.hilauncherdev.weather.provider.data.model;

import android.content.Context;
import android.text.format.DateFormat;

import com.nd.hilauncherdev.weather.provider.data.storage.WeatherStore;
import com.nd.hilauncherdev.weather.provider.location.LocationInfo;

import org.json.JSONObject;

public class LocationRecord
{
	public double latitude;
	public double longitude;
	public String countryCode;
	private long createTime;
	public int successMethodCode;

	public LocationRecord(double latitude, double longitude, String countryCode, int successMethodCode)
	{
		// Stamps the record with the current time as its creation time.
		this(latitude, longitude, countryCode, successMethodCode, System.currentTimeMillis());
	}

	public LocationRecord(double latitude, double longitude, String countryCode, int successMethodCode, long createTime)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.countryCode = countryCode;
		this.createTime = createTime;
		this.successMethodCode = successMethodCode;
	}

	/**
	 * Compares calendar dates rather than elapsed time, so a record made at 23:59 is no longer
	 * fresh one minute later.
	 */
	public boolean isFresh() {
		CharSequence today = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis());
		CharSequence last = DateFormat.format("yyyy-MM-dd", this.createTime);
		return today.equals(last);
	}

	public boolean isSuccessful() {
		return (this.successMethodCode == 1) || (this.successMethodCode == 2) || (this.successMethodCode == 3);
	}

	/**
	 * Returns null if building the JSON throws; the exception is only printed.
	 */
	public String toJson()
	{
		String record = null;
		try {
			JSONObject object = new JSONObject();
			object.put("createTime", this.createTime);
			object.put("latitude", this.latitude);
			object.put("longitude", this.longitude);
			object.put("successMethodCode", this.successMethodCode);
			object.put("countryCode", this.countryCode);
			record = object.toString();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return record;
	}

	/**
	 * Any exception while parsing, including a missing field, makes this return null instead of
	 * throwing.
	 */
	public static LocationRecord fromJson(String record)
	{
		LocationRecord location = null;
		try {
			JSONObject object = new JSONObject(record);
			long createTime = object.getLong("createTime");
			double longitude = object.getDouble("longitude");
			double latitude = object.getDouble("latitude");
			int successMethodCode = object.getInt("successMethodCode");
			String countryCode = object.getString("countryCode");

			location = new LocationRecord(latitude, longitude, countryCode, successMethodCode, createTime);
		} catch (Exception exception) {
		}
		return location;
	}

	public static LocationRecord fromLocation(Context context, LocationInfo info)
	{
		LocationRecord location = null;
		if ((info != null) && (info.isResolved())) {
			WeatherStore store = new WeatherStore(context);
			String cityKey = store.findCityKey(info.longitude, info.latitude);
			// countryCode receives the city key that WeatherStore finds for these coordinates, or
			// the info's country when none is found. info.source becomes the method code.
			location = new LocationRecord(info.latitude, info.longitude, cityKey == null ? info.country : cityKey, info.source);
		}
		return location;
	}
}
