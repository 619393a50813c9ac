/*
 * Adds the city named by the "woeid" intent extra to the stored city list. On the service's worker
 * thread it looks the location up through WeatherFacade, sets the woeid as the result's key and
 * hands it to WeatherCityDao.addCity. Without a network it shows a short toast and adds nothing,
 * and a missing or empty woeid is ignored.
 */
package com.nd.hilauncherdev.weather.provider.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.weather.app.view.CommonToast;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.repository.WeatherFacade;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

public class LocalCityService extends IntentService {

    public final int mode = 3;

    public LocalCityService() {
        super("LocalCityService");
        // If the process dies before onHandleIntent returns, the intent is not delivered again, so
        // an interrupted add is dropped.
        setIntentRedelivery(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String woeid = intent.getStringExtra("woeid");
            if (woeid != null && !TextUtils.isEmpty(woeid)) {
                WeatherCityDao cache = WeatherCityDao.getInstance(getApplicationContext());
                WeatherFacade r = new WeatherFacade(getApplicationContext());
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    CommonToast.show(getApplicationContext(), R.string.weather_common_network_unavailable,
                            Toast.LENGTH_SHORT);
                } else {
                    CityLocation location = r.loadLocation(woeid);
                    // A null lookup result is checked against connectivity again, so a lookup lost
                    // to a dropped network shows the toast; either way nothing is added.
                    if (location == null) {
                        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            CommonToast.show(getApplicationContext(), R.string.weather_common_network_unavailable,
                                    Toast.LENGTH_SHORT);
                        }
                    } else {
                        // The stored city carries the requested woeid as its key, and
                        // UpdateLocationWeatherService later reads city.getKey() as the woeid for
                        // each refresh.
                        location.setKey(woeid);
                        cache.addCity(location);
                    }
                }
            }
        }
    }
}
