/*
 * Holds the city and weather that load sets together, and turns them into the numbers the widget
 * draws: a weather code, a temperature, a day-or-night flag and two hours of the day. Each getter
 * checks for missing weather itself and returns a fixed fallback, so callers may read it before
 * load or when only the city is known.
 */
package com.nd.hilauncherdev.weather.widget.model;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.data.model.Temperature;
import com.nd.hilauncherdev.weather.provider.data.model.WeatherInfo;

import java.util.Calendar;

/**
 * What the weather widget shows, filled by WeatherCityDao.loadSettings: the current city and its
 * current weather. Valid once both are known.
 */
public class WeatherSettings {
    private CityLocation location;
    private WeatherInfo weather;
    private long lastUpdateTime;

    public void load(CityLocation location, WeatherInfo weather, long lastUpdateTime) {
        this.location = location;
        this.weather = weather;
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean isValid() {
        return location != null && weather != null;
    }

    public boolean hasCity() {
        return location != null;
    }

    public CityLocation getLocation() {
        return location;
    }

    /** -1 without weather. */
    public int getWeatherCode() {
        return weather == null ? -1 : weather.getWeatherCode();
    }

    /** The day's high by day and its low by night (°C stored), in the chosen unit; 1000 without weather. */
    public int getCurrentTemp() {
        if (weather == null) {
            return 1000;
        }
        // Day or night picks the field: by day the high, by night the low, both read as Celsius
        // before any conversion.
        float celsius = weather.isDaytime() ? weather.getTemperatureHigh() : weather.getTemperatureLow();
        // Both the Celsius value and its celsiusToFahrenheit result go to Temperature.of, and
        // getDisplayValue gives the int that is shown.
        return Temperature.of(celsius, Temperature.celsiusToFahrenheit(celsius)).getDisplayValue();
    }

    public boolean hasNightIcon() {
        return weather != null && !weather.isDaytime();
    }

    /** The hour the weather was published (fetched). */
    public int getDateIndex() {
        return hourOf(weather == null ? 0L : weather.getFetchTime());
    }

    /** The hour of the last update. */
    public int getDateStyle() {
        return hourOf(lastUpdateTime);
    }

    /**
     * Reads the hour, 0 to 23, in the default time zone; time 0 is the epoch, so without weather
     * getDateIndex gives the epoch's local hour, such as 8 at UTC+8, not always 0.
     */
    private static int hourOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
}
