package com.nd.hilauncherdev.weather.app.view;

import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;

/**
 * Resolves a located position to a city. On success it saves the city; reporting it to the
 * listener, like the failure handling otherwise, is posted to the view's handler.
 */
class LocateRunnable implements Runnable {
    final CityLookupCallback owner;
    private final LocationRecord city;

    LocateRunnable(final CityLookupCallback owner, final LocationRecord city) {
        this.owner = owner;
        this.city = city;
    }

    public void run() {
        CityLocation cityLocation = null;

        // Without network, or without a successful location record, no lookup happens and the
        // failure path runs.
        if (NetworkUtils.isNetworkAvailable(owner.city.context) &&
                city != null && city.isSuccessful()) {
            cityLocation = owner.city.cityDataStore.findLocation(city.longitude, city.latitude);
        }

        if (cityLocation != null) {
            WeatherCityDao.getInstance(owner.city.getContext()).saveCity(cityLocation);
            WeatherCityDao.getInstance(owner.city.context).refresh();

            owner.city.handler.post(new LocateSuccessRunnable(this, cityLocation));
        } else {
            owner.city.handler.post(new LocateFailureRunnable(this));
        }
    }
}
