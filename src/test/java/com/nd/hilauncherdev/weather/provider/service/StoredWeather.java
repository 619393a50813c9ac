/*
 * Test helper that builds a fresh weather store for other service tests. emptyStore resets the
 * WeatherCityDao singleton and sets the temperature unit before getInstance. withCities then runs
 * the city-adding service once per key and the refresh-all service once, by calling onHandleIntent
 * directly so everything finishes on the test thread. Finally it makes the first key the default
 * city.
 */
package com.nd.hilauncherdev.weather.provider.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.config.TemperatureUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An empty weather store in °C, filled with cities and their weather from the replacement server. */
public class StoredWeather {

    public static WeatherCityDao emptyStore() throws Exception {
        java.lang.reflect.Field instance = WeatherCityDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        TemperatureUnit.setUnit(2);
        return WeatherCityDao.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The cities of these keys with their weather, the first one the default. */
    public static WeatherCityDao withCities(String... woeids) throws Exception {
        WeatherCityDao dao = emptyStore();
        for (String woeid : woeids) {
            Robolectric.buildService(LocalCityService.class).create().get()
                    .onHandleIntent(new Intent().putExtra("woeid", woeid));
        }
        // Action 1 refreshes the weather of every stored city, as WeatherServicesTest checks, so
        // one call covers all keys added above.
        Robolectric.buildService(UpdateLocationWeatherService.class).create().get()
                .onHandleIntent(new Intent().putExtra("action", 1));
        // Needs at least one key; with none, woeids[0] throws ArrayIndexOutOfBoundsException.
        dao.setDefaultCity(dao.findCity(woeids[0]));
        shadowOf(Looper.getMainLooper()).idle();
        return dao;
    }
}
