/*
 * Handles a tap on a row of the city result list. Any location lookup in progress is cancelled. If
 * a city listener is registered, the tapped city is passed to it.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;
import android.widget.AdapterView;

import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final ViewDrowFindCity city;

    CityItemClickListener(ViewDrowFindCity city) {
        this.city = city;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // This runs before the null check, so a tap stops locating even when no listener is
        // registered.
        city.cancelLocate();
        if (city.cityListener != null) {
            CityLocation item = city.resultAdapter.getCityAt(position);
            // A city is added to the stored cities only when the list shows search results. Rows
            // shown outside search mode are passed on without being added.
            if (city.resultAdapter.searchMode) {
                WeatherCityDao.getInstance(city.getContext()).addCity(item);
            }
            city.cityListener.onCitySelected(item);
        }
    }
}
