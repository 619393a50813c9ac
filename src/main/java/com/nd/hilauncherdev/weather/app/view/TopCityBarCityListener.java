/*
 * Updates the top city bar when the current city changes. It looks up the name in the city store
 * and shows the stored city name. The action view and its click handler are shown only for the
 * local city. An unknown name shows "--" and hides the action. The bar is refreshed in every case.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

class TopCityBarCityListener implements CityChangeListener {

    final ViewTopCityBar bar;

    TopCityBarCityListener(ViewTopCityBar bar) {
        this.bar = bar;
    }

    @Override
    public void onCityChanged(String city) {
        // A null result, such as a name not found in the store, takes the placeholder branch.
        CityLocation location = WeatherCityDao.getInstance(bar.getContext()).findCity(city);
        if (location != null) {
            bar.cityName.setText(location.getCity());
            if (WeatherCityDao.getInstance(bar.getContext()).isLocal(location)) {
                bar.actionView.setVisibility(View.VISIBLE);
                // Each change to the local city attaches a new handler that replaces the previous
                // one.
                bar.actionView.setOnClickListener(
                        new TopCityBarActionClickListener(this));
            } else {
                bar.actionView.setVisibility(View.GONE);
                // For a non-local city, the click handler is removed as well as the view being
                // hidden.
                bar.actionView.setOnClickListener(null);
            }
        } else {
            bar.cityName.setText("--");
            bar.actionView.setVisibility(View.GONE);
            bar.actionView.setOnClickListener(null);
        }
        bar.refreshBar();
    }
}
