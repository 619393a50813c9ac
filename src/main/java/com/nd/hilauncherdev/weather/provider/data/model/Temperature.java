/*
 * Holds one temperature in both Celsius and Fahrenheit and picks which one to show from
 * TemperatureUnit. It also offers conversions between the two scales.
 */
package com.nd.hilauncherdev.weather.provider.data.model;

import com.nd.hilauncherdev.weather.provider.data.config.TemperatureUnit;

public class Temperature
{
	/**
	 * Both scales start at 1000 until they are set or the object is created through of.
	 */
	private float celsius = 1000.0F;
	private float fahrenheit = 1000.0F;

	public void reset()
	{
	}

	public static Temperature create()
	{
		return new Temperature();
	}

	public static Temperature of(float celsius, float fahrenheit)
	{
		Temperature temperature = create();
		temperature.celsius = celsius;
		temperature.fahrenheit = fahrenheit;
		return temperature;
	}

	public float getCelsius() {
		return this.celsius;
	}

	public void setCelsius(float celsius) {
		this.celsius = celsius;
	}

	public float getFahrenheit() {
		return this.fahrenheit;
	}

	public void setFahrenheit(float fahrenheit) {
		this.fahrenheit = fahrenheit;
	}

	/**
	 * Math.rint rounds halves to even, so 21.5 shows as 22 and 22.5 also shows as 22.
	 */
	public int getDisplayValue() {
		return TemperatureUnit.getUnit() == 2 ? (int)Math.rint(this.celsius) : (int)Math.rint(this.fahrenheit);
	}

	/**
	 * Computes C × 1.8 + 32, so 25 gives 77. A null argument throws when it is unboxed.
	 */
	public static Float celsiusToFahrenheit(Float celsius)
	{
		float fahrenheit = celsius.floatValue() * 1.8F + 32.0F;
		return Float.valueOf(fahrenheit);
	}

	/**
	 * Inverse of the conversion above: (77 − 32) / 1.8 gives 25, within float rounding.
	 */
	public static Float fahrenheitToCelsius(Float fahrenheit)
	{
		float celsius = (fahrenheit.floatValue() - 32.0F) / 1.8F;
		return Float.valueOf(celsius);
	}
}
