/*
 * Refreshes cached weather from the network on the IntentService worker thread, as chosen by the
 * integer "action" extra: 1 reloads every stored city, 2 reloads the city in the "woeid" extra,
 * and any other value is ignored. For each city, freshly loaded current conditions are used, and a
 * null load falls back to the cached entry. A freshly loaded forecast list is extended with the
 * cached one before cache.normalizeForecasts. A single-city refresh writes into the cache's own
 * maps and reports through notifyCityUpdated, while a full refresh builds new maps and passes them
 * to saveWeather.
 */
package com.nd.hilauncherdev.weather.provider.service;

import android.app.IntentService;
import android.content.Intent;
import android.widget.Toast;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.weather.app.view.CommonToast;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.repository.WeatherFacade;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.data.model.WeatherInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateLocationWeatherService extends IntentService {
    private final int actionRefreshAll = 1;
    private final int actionRefreshCity = 2;

    public UpdateLocationWeatherService() {
        super("UpdateLocationWeather");
        setIntentRedelivery(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if (intent != null) {
            int action = intent.getIntExtra("action", -1);
            String woeid = intent.getStringExtra("woeid");
            if (action == actionRefreshAll) {
                refreshAll(action);
            } else if (action == actionRefreshCity) {
                refreshCity(action, woeid);
            }
        }
    }

    private void refreshCity(int action, String woeid) {
        WeatherCityDao cache = WeatherCityDao.getInstance(getApplicationContext());
        WeatherFacade r = new WeatherFacade(getApplicationContext());
        Map<String, WeatherInfo> currentWeatherMap = cache.getCurrentWeatherMap();
        Map<String, List> forecastWeatherMap = cache.getForecastMap();

        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            CommonToast.show(getApplicationContext(), R.string.weather_common_network_unavailable, Toast.LENGTH_SHORT);
            // Without a network the toast is shown and a null woeid is reported, the same value
            // sent when neither load returns new data.
            cache.notifyCityUpdated((String) null);
            return;

        } else {

            WeatherInfo current = r.loadCurrent(woeid);
            boolean wasUpdated = false;
            if (current == null) {
                if (currentWeatherMap != null) {
                    current = currentWeatherMap.get(woeid);
                }
            } else {
                wasUpdated = true;
            }

            if (current != null) {
                // The fetch time is stamped even when the entry fell back to cached data.
                current.setFetchTime(System.currentTimeMillis());
                currentWeatherMap.put(woeid, current);
            }


            List forecast = r.loadForecast(woeid);
            boolean wasFcUpdated = false;
            if (forecast == null) {
                forecast = forecastWeatherMap.get(woeid);
            } else {

                if (forecastWeatherMap.get(woeid) != null) {
                    // New entries come first, followed by the cached ones: 3 loaded plus 5 cached
                    // gives 8 entries passed to normalizeForecasts.
                    forecast.addAll(forecastWeatherMap.get(woeid));
                }
                wasFcUpdated = true;
            }
            forecastWeatherMap.put(woeid, cache.normalizeForecasts(forecast));

            boolean wasCityUpdated = (wasUpdated || wasFcUpdated);
            // The woeid is reported only if the current or the forecast load returned non-null;
            // otherwise null is sent.
            cache.notifyCityUpdated((wasCityUpdated) ? woeid : null);
            return;
        }

    }

    private void refreshAll(int action) {
        WeatherCityDao cache = WeatherCityDao.getInstance(getApplicationContext());
        WeatherFacade r = new WeatherFacade(getApplicationContext());
        Map<String, WeatherInfo> currentWeatherMap = cache.getCurrentWeatherMap();
        Map<String, List> forecastWeatherMap = cache.getForecastMap();
        HashMap<String, WeatherInfo> retWeatherMap = new HashMap<String, WeatherInfo>();
        HashMap<String, List> retCache = new HashMap<String, List>();

        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // A full refresh without a network returns silently: no toast, no save and no
            // notification.
            return;
        } else {

            List<CityLocation> cities = cache.getCities();
            if (cities == null || cities.size() <= 0) {
                // With no stored cities, null maps are passed to saveWeather.
                cache.saveWeather(null, null);
                return;

            } else {

                // A single timestamp is shared by every city in this pass.
                long now = System.currentTimeMillis();
                CityLocation city;

                for (int i = 0; i < cities.size(); i++) {
                    city = cities.get(i);
                    String woeid = city.getKey();

                    WeatherInfo current = r.loadCurrent(woeid);
                    if (current == null) {
                        current = currentWeatherMap.get(woeid);
                    }

                    if (current != null) {
                        current.setFetchTime(now);
                        retWeatherMap.put(woeid, current);
                    }


                    List forecast = r.loadForecast(woeid);
                    if (forecast == null) {
                        if (forecastWeatherMap.get(woeid) == null) {
                            // A city with neither a new nor a cached forecast gets no forecast
                            // entry, though its current conditions were already added above.
                            continue;
                        }
                        forecast = forecastWeatherMap.get(woeid);
                    } else {

                        if (forecastWeatherMap.get(woeid) != null) {
                            forecast.addAll(forecastWeatherMap.get(woeid));
                        }
                    }
                    retCache.put(woeid, cache.normalizeForecasts(forecast));
                }// end for
                // Only cities in the current list appear in the maps handed to saveWeather.
                cache.saveWeather(retWeatherMap, retCache);
            }
        }
    }

}
