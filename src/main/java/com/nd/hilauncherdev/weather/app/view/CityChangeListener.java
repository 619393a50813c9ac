/*
 * Callback that receives the name of the newly current city; TopCityBarCityListener implements it
 * to update the top bar.
 */
package com.nd.hilauncherdev.weather.app.view;

public interface CityChangeListener {
    void onCityChanged(String city);
}
