/*
 * Single callback through which the search view reports the chosen city, whether it was picked
 * from the list or found by location.
 */
package com.nd.hilauncherdev.weather.app.view;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

/**
 * Told of the city picked on the city search screen: a list item, or the located city.
 */
public interface CityListener {
    void onCitySelected(CityLocation city);
}
