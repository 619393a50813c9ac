/*
 * Loads a city's current weather and its forecast windows from the weather server, using the
 * WeatherStore request helper, and turns its JSON items into WeatherInfo and ForecastWindow
 * objects. The static parse and toJson methods also read and write the form that WeatherCityDao
 * keeps in its preferences, so both sides share one field layout. The store keeps only Celsius
 * values; Fahrenheit is worked out again whenever an item is parsed.
 */
package com.nd.hilauncherdev.weather.provider.data.storage;

import android.content.Context;

import com.nd.hilauncherdev.weather.provider.data.model.ForecastWindow;
import com.nd.hilauncherdev.weather.provider.data.model.Temperature;
import com.nd.hilauncherdev.weather.provider.data.model.WeatherInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The weather server's current weather (9015) and forecast (9016) of a city, and their JSON form,
 * which WeatherCityDao also stores. Temperatures are °C.
 */
public class ForecastCache {
    private final Context context;

    public ForecastCache(Context context) {
        this.context = context;
    }

    /** Null when the server can't be reached or knows no such city. */
    public WeatherInfo loadCurrent(String cityKey) {
        // The server reads the city by its "woeid" parameter.
        HashMap params = new HashMap();
        params.put("woeid", cityKey);
        JSONArray list = WeatherStore.requestList(context, 9015, params);
        // Only the first item of the list is read; an empty list counts as no such city.
        return list == null || list.length() == 0 ? null : parseCurrent(list.optJSONObject(0));
    }

    /** The forecasts of the next days from today; null when the server can't be reached or knows no such city. */
    public List loadRange(String cityKey, int days) {
        HashMap params = new HashMap();
        params.put("woeid", cityKey);
        // The requested day count goes to the server as is; the reply is parsed whatever its
        // length.
        params.put("days", days);
        JSONArray list = WeatherStore.requestList(context, 9016, params);
        return list == null || list.length() == 0 ? null : parseRange(list);
    }

    /**
     * Missing fields take org.json's opt defaults: NaN for the doubles, 0, false, "" and 0L.
     */
    public static WeatherInfo parseCurrent(JSONObject json) {
        WeatherInfo info = WeatherInfo.create();
        info.setTemperatureHigh((float) json.optDouble("high"));
        info.setTemperatureLow((float) json.optDouble("low"));
        info.setWeatherCode(json.optInt("code"));
        info.setDaytime(json.optBoolean("daytime"));
        info.setWindLevel(json.optInt("wind"));
        info.setPressure((float) json.optDouble("pressure"));
        info.setVisibility((float) json.optDouble("visibility"));
        info.setDescription(json.optString("description"));
        info.setFetchTime(json.optLong("fetchTime"));
        return info;
    }

    /**
     * Throws when a float isn't finite, such as the NaN that a missing "high" was parsed into,
     * because org.json rejects NaN and infinite numbers.
     */
    public static JSONObject toJson(WeatherInfo info) throws Exception {
        return new JSONObject().put("high", info.getTemperatureHigh()).put("low", info.getTemperatureLow())
                .put("code", info.getWeatherCode()).put("daytime", info.isDaytime()).put("wind", info.getWindLevel())
                .put("pressure", info.getPressure()).put("visibility", info.getVisibility())
                .put("description", info.getDescription()).put("fetchTime", info.getFetchTime());
    }

    public static List parseRange(JSONArray list) {
        List<ForecastWindow> windows = new ArrayList<ForecastWindow>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject json = list.optJSONObject(i);
            ForecastWindow window = ForecastWindow.create();
            // The record time is used as milliseconds since the epoch when WeatherCityDao formats
            // and sorts the windows.
            window.setRecordTime(json.optLong("time"));
            window.setDayTemperature(temperature((float) json.optDouble("dayTemp")));
            window.setNightTemperature(temperature((float) json.optDouble("nightTemp")));
            window.setDayWeatherCode(json.optInt("dayCode"));
            window.setNightWeatherCode(json.optInt("nightCode"));
            window.setDayIndex(json.optInt("dayIndex"));
            window.setNightIndex(json.optInt("nightIndex"));
            // Every parsed window is marked complete, whether it came from the server or from the
            // stored JSON.
            window.setComplete(true);
            windows.add(window);
        }
        return windows;
    }

    private static Temperature temperature(float celsius) {
        return Temperature.of(celsius, Temperature.celsiusToFahrenheit(celsius));
    }

    public static JSONObject toJson(ForecastWindow window) throws Exception {
        // Only the Celsius values are written; parseRange rebuilds the Fahrenheit ones.
        return new JSONObject().put("time", window.getRecordTime())
                .put("dayTemp", window.getDayTemperature().getCelsius())
                .put("nightTemp", window.getNightTemperature().getCelsius())
                .put("dayCode", window.getDayWeatherCode()).put("nightCode", window.getNightWeatherCode())
                .put("dayIndex", window.getDayIndex()).put("nightIndex", window.getNightIndex());
    }
}
