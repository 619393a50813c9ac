/*
 * Holds the process-wide store as a lazily built singleton. It loads everything from the
 * preferences when it is created, keeps the city list in memory under the instance lock, and keeps
 * the two weather maps as synchronized maps that the refresh service fills directly. Each change
 * to cities or weather is saved with commit and then broadcast, and the screens re-read the store
 * when the broadcast arrives. Refreshing starts the update service, plus locating when a local
 * city is stored; tasks that end a refresh or a locating are posted to the main looper. The
 * preference keys are "cities", "current", "forecast", "default_city", "local_city",
 * "last_update_time" and "auto_update".
 */
package com.nd.hilauncherdev.weather.provider.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.app.model.WeatherIndexes;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.data.model.ForecastWindow;
import com.nd.hilauncherdev.weather.provider.data.model.Temperature;
import com.nd.hilauncherdev.weather.provider.data.model.WeatherInfo;
import com.nd.hilauncherdev.weather.provider.data.storage.ForecastCache;
import com.nd.hilauncherdev.weather.provider.service.LocationWeatherLoader;
import com.nd.hilauncherdev.weather.provider.service.UpdateLocationWeatherService;
import com.nd.hilauncherdev.weather.widget.model.WeatherSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 天气城市库: the one weather store. It keeps the city list with its default and local (located)
 * city, the current weather and the forecasts of each city, the last update time and the auto
 * update switch in the preferences file "weather_city", the weather as the server's JSON. Each
 * change is broadcast as {@link #ACTION_UPDATE_UI} (extra "woeid" for one city's weather).
 */
public class WeatherCityDao {
    /**
     * Receivers can tell one city's update, which carries the "woeid" extra, from a general
     * change, which has none.
     */
    public static final String ACTION_UPDATE_UI = "com.nd.hilauncherdev.weather.provider.weather.updateui";

    private static WeatherCityDao instance;

    /**
     * The application context when one exists, so the singleton never holds an Activity.
     */
    final Context context;
    WeatherObserver observer;
    WeatherListener listener;

    private final SharedPreferences prefs;
    /**
     * Runs the completion, error and location-ready tasks on the main thread, whatever thread
     * refresh or notifyLocation runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CityLocation> cities = new ArrayList<CityLocation>();
    /**
     * Single calls take the map's lock, but iterating over it needs an explicit synchronized (map)
     * block, as saveWeatherMaps uses; the map itself is handed out by its getter.
     */
    private final Map<String, WeatherInfo> currentWeatherMap = Collections.synchronizedMap(new HashMap<String, WeatherInfo>());
    /**
     * Each value is a raw List of ForecastWindow; saveWeatherMaps casts each item.
     */
    private final Map<String, List> forecastMap = Collections.synchronizedMap(new HashMap<String, List>());

    private WeatherCityDao(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("weather_city", Context.MODE_PRIVATE);
        // Filled once here; reload is the only other caller of load.
        load();
    }

    /**
     * Synchronized so that two threads' first calls build only one store.
     */
    public static synchronized WeatherCityDao getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new WeatherCityDao(app == null ? context : app);
        }
        return instance;
    }

    public void setObserver(WeatherObserver observer) {
        this.observer = observer;
    }

    public void setListener(WeatherListener listener) {
        this.listener = listener;
    }

    private synchronized void load() {
        // Cleared first, so a reload replaces the data instead of adding to it.
        cities.clear();
        currentWeatherMap.clear();
        forecastMap.clear();
        try {
            // Missing keys fall back to an empty array or object, so a fresh install loads no
            // cities and no weather.
            JSONArray array = new JSONArray(prefs.getString("cities", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Cities that fromParts rejects with null are skipped; any exception ends the
                // load, and the entries read before it stay.
                CityLocation city = CityLocation.fromParts(item.getString("woeid"), item.getString("details"));
                if (city != null) {
                    cities.add(city);
                }
            }
            JSONObject current = new JSONObject(prefs.getString("current", "{}"));
            for (Iterator<String> keys = current.keys(); keys.hasNext(); ) {
                String key = keys.next();
                currentWeatherMap.put(key, ForecastCache.parseCurrent(current.getJSONObject(key)));
            }
            JSONObject forecast = new JSONObject(prefs.getString("forecast", "{}"));
            for (Iterator<String> keys = forecast.keys(); keys.hasNext(); ) {
                String key = keys.next();
                forecastMap.put(key, ForecastCache.parseRange(forecast.getJSONArray(key)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void saveCities() {
        JSONArray array = new JSONArray();
        try {
            for (CityLocation city : cities) {
                array.put(new JSONObject().put("woeid", city.getKey()).put("details", city.serialize()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commit writes the file synchronously; the array is written even if a city failed
        // part-way, holding the cities before that one.
        prefs.edit().putString("cities", array.toString()).commit();
    }

    private synchronized void saveWeatherMaps() {
        JSONObject current = new JSONObject();
        JSONObject forecast = new JSONObject();
        try {
            // Iterating a synchronized map needs the map's own lock, or the service could change
            // it in the middle of the loop.
            synchronized (currentWeatherMap) {
                for (Map.Entry<String, WeatherInfo> entry : currentWeatherMap.entrySet()) {
                    current.put(entry.getKey(), ForecastCache.toJson(entry.getValue()));
                }
            }
            synchronized (forecastMap) {
                for (Map.Entry<String, List> entry : forecastMap.entrySet()) {
                    JSONArray windows = new JSONArray();
                    for (Object window : entry.getValue()) {
                        windows.put(ForecastCache.toJson((ForecastWindow) window));
                    }
                    forecast.put(entry.getKey(), windows);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both maps go in one commit, so the file never holds new current weather beside old
        // forecasts.
        prefs.edit().putString("current", current.toString()).putString("forecast", forecast.toString()).commit();
    }

    /** Reads the store again, as another process may have written it, and tells the screens. */
    public void reload() {
        load();
        notifyChanged();
    }

    public synchronized List<CityLocation> getCities() {
        // Returns a copy, so callers can't change the stored list or meet a concurrent change to
        // it.
        return new ArrayList<CityLocation>(cities);
    }

    public synchronized int getCityCount() {
        return cities.size();
    }

    public synchronized CityLocation findCity(String key) {
        for (CityLocation city : cities) {
            if (city.getKey().equals(key)) {
                return city;
            }
        }
        return null;
    }

    public boolean containsCity(String key) {
        return findCity(key) != null;
    }

    /** The default city, else the first one; null without cities. */
    public synchronized CityLocation getCurrentCity() {
        // With no default set, the key is null, and findCity finds nothing because
        // getKey().equals(null) is false; with cities [A, B] the result is then A.
        CityLocation city = findCity(prefs.getString("default_city", null));
        // Gives null only when there are no cities at all.
        return city != null || cities.isEmpty() ? city : cities.get(0);
    }

    public boolean isDefault(CityLocation city) {
        return city != null && city.equals(getCurrentCity());
    }

    public void setDefaultCity(CityLocation city) {
        // The key isn't checked against the list; if it isn't stored, getCurrentCity falls back to
        // the first city.
        prefs.edit().putString("default_city", city.getKey()).commit();
        notifyChanged();
    }

    /** The located city. */
    public boolean isLocal(CityLocation city) {
        // A city with a null key is never local, even when no local city is set.
        return city != null && city.getKey() != null && city.getKey().equals(prefs.getString("local_city", null));
    }

    public boolean hasLocalCity() {
        return containsCity(prefs.getString("local_city", null));
    }

    /** Adds a city that isn't stored yet and asks for its weather. */
    public void addCity(CityLocation city) {
        synchronized (this) {
            // A null city, a null key or a duplicate returns without saving, requesting or
            // broadcasting anything.
            if (city == null || city.getKey() == null || containsCity(city.getKey())) {
                return;
            }
            cities.add(city);
            saveCities();
        }
        // Done outside the lock, so starting the service and the broadcast don't hold the store.
        requestUpdate(city.getKey());
        notifyChanged();
    }

    /** Saves the located city as the local city, in place of the one located before. */
    public void saveCity(CityLocation city) {
        // The old local city is looked up before its key is overwritten.
        CityLocation old = findCity(prefs.getString("local_city", null));
        // Written before deleteCity, which only removes default_city and local_city when they
        // still hold the deleted key, so the new local key survives.
        prefs.edit().putString("local_city", city.getKey()).commit();
        if (old != null && !old.equals(city)) {
            // Removes the previous local city with its weather, and its default mark if it had
            // one.
            deleteCity(old);
        }
        // A no-op when the located city is already in the list, apart from the local key written
        // above.
        addCity(city);
    }

    public void deleteCity(CityLocation city) {
        synchronized (this) {
            // Matches by equals; a city that isn't stored changes nothing and sends no broadcast.
            if (!cities.remove(city)) {
                return;
            }
            SharedPreferences.Editor editor = prefs.edit();
            // Removes a default or local mark that points at this city, so getCurrentCity falls
            // back to the first remaining city.
            for (String name : new String[]{"default_city", "local_city"}) {
                if (city.getKey().equals(prefs.getString(name, null))) {
                    editor.remove(name);
                }
            }
            editor.commit();
            saveCities();
            currentWeatherMap.remove(city.getKey());
            forecastMap.remove(city.getKey());
            saveWeatherMaps();
        }
        notifyChanged();
    }

    /** The maps themselves: the refresh service fills them, then calls notifyCityUpdated. */
    public Map<String, WeatherInfo> getCurrentWeatherMap() {
        return currentWeatherMap;
    }

    public Map<String, List> getForecastMap() {
        return forecastMap;
    }

    /**
     * One forecast a day, the first one given winning (fresh ones come before cached ones), from
     * today on, in date order. A null list gives an empty one.
     */
    public List normalizeForecasts(List forecasts) {
        // Keyed by day text; a day already present keeps its first window.
        Map<CharSequence, ForecastWindow> days = new HashMap<CharSequence, ForecastWindow>();
        CharSequence today = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis());
        for (int i = 0; forecasts != null && i < forecasts.size(); i++) {
            ForecastWindow window = (ForecastWindow) forecasts.get(i);
            CharSequence day = DateFormat.format("yyyy-MM-dd", window.getRecordTime());
            // The yyyy-MM-dd text sorts in the same order as the dates, so the comparison drops
            // days before today; given windows for yesterday, today and two for tomorrow, it keeps
            // today and the first of tomorrow.
            if (!days.containsKey(day) && day.toString().compareTo(today.toString()) >= 0) {
                days.put(day, window);
            }
        }
        List<ForecastWindow> result = new ArrayList<ForecastWindow>(days.values());
        // HashMap values come out in no fixed order, so they are sorted by record time.
        Collections.sort(result, new Comparator<ForecastWindow>() {
            @Override
            public int compare(ForecastWindow a, ForecastWindow b) {
                return Long.compare(a.getRecordTime(), b.getRecordTime());
            }
        });
        return result;
    }

    /** Replaces all stored weather; null maps clear it. */
    public void saveWeather(Map<String, WeatherInfo> current, Map<String, List> forecasts) {
        synchronized (this) {
            // Cleared under the store lock, so readers never see the old and new maps mixed.
            currentWeatherMap.clear();
            forecastMap.clear();
            if (current != null) {
                currentWeatherMap.putAll(current);
            }
            if (forecasts != null) {
                forecastMap.putAll(forecasts);
            }
            saveWeatherMaps();
        }
        notifyChanged();
    }

    /** Saves the weather maps when a city's weather was updated (key null: nothing new) and tells the screens. */
    public void notifyCityUpdated(String key) {
        // Saves the maps the service filled in place; a null key only broadcasts.
        if (key != null) {
            saveWeatherMaps();
        }
        // Broadcasts in every case; for a null key the extra is present but null.
        context.sendBroadcast(new Intent(ACTION_UPDATE_UI).putExtra("woeid", key));
    }

    public void notifyChanged() {
        context.sendBroadcast(new Intent(ACTION_UPDATE_UI));
    }

    /** Starts the refresh service for one city, or for all with a null key. */
    public void requestUpdate(String key) {
        Intent intent = new Intent(context, UpdateLocationWeatherService.class);
        // 1 with a null key and 2 with a key; the service reads this "action" extra together with
        // "woeid".
        intent.putExtra("action", key == null ? 1 : 2);
        intent.putExtra("woeid", key);
        context.startService(intent);
    }

    public void setLastUpdateTime(long time) {
        prefs.edit().putLong("last_update_time", time).commit();
    }

    public boolean isAutoUpdateEnabled() {
        // Auto update is on until it is switched off.
        return prefs.getBoolean("auto_update", true);
    }

    /**
     * Refreshes the weather of all cities and locates the phone again for the local city, telling
     * the observer first and the listener of the located city.
     */
    public void refresh() {
        // Posted before the service starts, but it runs on the main thread only after that
        // thread's current work finishes.
        handler.post(new CompletionTask(this));
        requestUpdate(null);
        // Locating runs only when the local city key names a stored city; the key goes to the
        // callback, which passes it back to notifyLocation.
        if (hasLocalCity()) {
            LocationWeatherLoader.start(context, false, new LocationCallback(this, prefs.getString("local_city", null)));
        }
    }

    /** The end of a locating for the local city stored under key: code is the record's method. */
    void notifyLocation(CityLocation city, String key, int code) {
        if (city == null) {
            // code 0 shows the network-unavailable message; any other code shows the
            // locating-failure message.
            handler.post(new ErrorNotifyTask(this, context.getString(code == 0 ? R.string.weather_common_network_unavailable
                    : R.string.weather_view_drop_city_tip_locating_failure)));
            return;
        }
        // When the located city differs from the city stored under key, saveCity stores it and
        // drops the old one.
        if (!city.equals(findCity(key))) {
            saveCity(city);
        }
        handler.post(new LocationReadyTask(this, city));
    }

    /** Fills the widget's settings from the current city and its weather. */
    public void loadSettings(WeatherSettings settings) {
        CityLocation city = getCurrentCity();
        // The last update time is 0 when it was never set.
        settings.load(city, city == null ? null : currentWeatherMap.get(city.getKey()),
                prefs.getLong("last_update_time", 0L));
    }

    /** The city's current weather for the screens, in the chosen unit; null without weather. */
    public com.nd.hilauncherdev.weather.app.model.WeatherInfo getWeatherInfo(String key) {
        WeatherInfo info = key == null ? null : currentWeatherMap.get(key);
        if (info == null) {
            return null;
        }
        // Only the high temperature is shown, converted through displayValue.
        return new com.nd.hilauncherdev.weather.app.model.WeatherInfo(info.getWeatherCode(),
                displayValue(info.getTemperatureHigh()),
                context.getString(R.string.weather_wind_level, info.getWindLevel()),
                context.getString(R.string.weather_visibility_km, Math.round(info.getVisibility())),
                info.getDescription());
    }

    /** The city's forecast by day (see WeatherIndexes), in the chosen unit; all unknown without one. */
    public WeatherIndexes getIndexes(String key) {
        // Slot 0 is today. highs, lows and codes[1..6] hold the windows for days 1 to 6, codes[0]
        // holds the current weather, and the rain arrays hold days 1 to 5 in slots 1 to 5.
        int days = 6;
        int[] highs = new int[days];
        int[] lows = new int[days];
        int[] codes = new int[days + 1];
        int[] dayRain = new int[days];
        int[] nightRain = new int[days];
        WeatherInfo current = key == null ? null : currentWeatherMap.get(key);
        codes[0] = current == null ? -1 : current.getWeatherCode();
        // Today has no rain chance, so both slots stay unknown.
        dayRain[0] = nightRain[0] = -1;
        List forecasts = key == null ? null : forecastMap.get(key);
        for (int day = 0; day < days; day++) {
            ForecastWindow window = null;
            // Takes the first window for which isSameDay(day + 1) holds; if none does, window
            // stays null.
            for (int i = 0; forecasts != null && i < forecasts.size() && window == null; i++) {
                ForecastWindow candidate = (ForecastWindow) forecasts.get(i);
                window = candidate.isSameDay(day + 1) ? candidate : null;
            }
            // 1000 marks an unknown temperature, and -1 marks an unknown code or rain chance.
            highs[day] = window == null ? 1000 : window.getDayTemperature().getDisplayValue();
            lows[day] = window == null ? 1000 : window.getNightTemperature().getDisplayValue();
            codes[day + 1] = window == null ? -1 : window.getDayWeatherCode();
            // The sixth window has no rain slot, because the rain arrays are only 6 long.
            if (day + 1 < days) {
                dayRain[day + 1] = window == null ? -1 : window.getDayIndex();
                nightRain[day + 1] = window == null ? -1 : window.getNightIndex();
            }
        }
        return new WeatherIndexes(highs, lows, codes, dayRain, nightRain);
    }

    private static int displayValue(float celsius) {
        // Builds the Temperature from both units, so getDisplayValue can give whichever one is
        // chosen.
        return Temperature.of(celsius, Temperature.celsiusToFahrenheit(celsius)).getDisplayValue();
    }
}
