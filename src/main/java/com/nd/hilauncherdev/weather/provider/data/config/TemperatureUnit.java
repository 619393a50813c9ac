/*
 * Holds the process-wide temperature unit as a static int, 1 for Fahrenheit and 2 for Celsius,
 * starting at Celsius. It also maps that unit to its label string resource.
 */
package com.nd.hilauncherdev.weather.provider.data.config;

import android.content.Context;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;

public class TemperatureUnit
{
	private static final int fahrenheitResId = R.string.weather_common_temperature_unit_fahrenheit;
	private static final int celsiusResId = R.string.weather_common_temperature_unit_celsius;
	// 1 = Fahrenheit, 2 = Celsius
	private static int unit = 2;

	/**
	 * Any value other than 1 or 2 is ignored, so the unit always stays one of the two.
	 */
	public static void setUnit(int unit)
	{
		if (unit == 1 || unit == 2) {
			TemperatureUnit.unit = unit;
		}
	}

	/**
	 * Flips the unit, then asks the WeatherCityDao singleton to notify listeners so displayed
	 * values can follow.
	 */
	public static void toggleUnit(Context context)
	{
		unit = unit == 2 ? 1 : 2;
		WeatherCityDao.getInstance(context).notifyChanged();
	}

	public static int getUnit()
	{
		return unit;
	}

	public static int getUnitLabel()
	{
		return 2 == unit ? celsiusResId : fahrenheitResId;
	}
}
