/*
 * Plain mutable holder for current weather conditions. It stores a weather code, a day or night
 * flag, high and low temperatures, wind level, pressure, visibility, text fields, an icon URL, and
 * fetch and expiry times. It contains no logic, so each value is whatever the filling code sets.
 * Numeric fields that were never set read as zero, and object fields read as null.
 */
package com.nd.hilauncherdev.weather.provider.data.model;

public class WeatherInfo
{
	private Temperature sunrise;
	private Temperature sunset;
	/**
	 * High and low are bare floats with no scale recorded, unlike Temperature, which keeps both
	 * Celsius and Fahrenheit.
	 */
	private float temperatureHigh;
	private float temperatureLow;
	private boolean daytime;
	private int weatherCode;
	private int windLevel;
	private float pressure;
	private float visibility;
	private String title;
	private String updateText;
	private String description;
	private String iconUrl;
	/**
	 * No method here compares fetchTime with expireTime; the holder only stores both.
	 */
	private long fetchTime;
	private long expireTime;

	/**
	 * Same result as the public default constructor, so no field is given a starting value.
	 */
	public static WeatherInfo create()
	{
		return new WeatherInfo();
	}

	public long getExpireTime() {
		return this.expireTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public String getIconUrl() {
		return this.iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public int getWeatherCode() {
		return this.weatherCode;
	}

	public void setWeatherCode(int weatherCode) {
		this.weatherCode = weatherCode;
	}

	public boolean isDaytime() {
		return this.daytime;
	}

	public void setDaytime(boolean daytime) {
		this.daytime = daytime;
	}

	public Temperature getSunrise() {
		return this.sunrise;
	}

	public void setSunrise(Temperature sunrise) {
		this.sunrise = sunrise;
	}

	public Temperature getSunset() {
		return this.sunset;
	}

	public void setSunset(Temperature sunset) {
		this.sunset = sunset;
	}

	public float getTemperatureHigh()
	{
		return this.temperatureHigh;
	}

	public void setTemperatureHigh(float temperatureHigh) {
		this.temperatureHigh = temperatureHigh;
	}

	public float getTemperatureLow() {
		return this.temperatureLow;
	}

	public void setTemperatureLow(float temperatureLow) {
		this.temperatureLow = temperatureLow;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getWindLevel() {
		return this.windLevel;
	}

	public void setWindLevel(int windLevel) {
		this.windLevel = windLevel;
	}

	public String getUpdateText() {
		return this.updateText;
	}

	public void setUpdateText(String updateText) {
		this.updateText = updateText;
	}

	public float getPressure() {
		return this.pressure;
	}

	public void setPressure(float pressure) {
		this.pressure = pressure;
	}

	public float getVisibility() {
		return this.visibility;
	}

	public void setVisibility(float visibility) {
		this.visibility = visibility;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getFetchTime() {
		return this.fetchTime;
	}

	public void setFetchTime(long fetchTime) {
		this.fetchTime = fetchTime;
	}
}
