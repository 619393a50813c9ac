/*
 * Runnable that picks the top bar's background image from the number of stored cities. Exactly one
 * city gives the to-search-city background; any other count gives the edit-mode background.
 */
package com.nd.hilauncherdev.weather.app.view;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;

class TopCityBarEditModeUpdater implements Runnable {

    final ViewTopCityBar bar;

    TopCityBarEditModeUpdater(ViewTopCityBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        // Zero cities also take the edit-mode branch, because only a size of exactly one is
        // tested.
        if (WeatherCityDao.getInstance(bar.getContext()).getCities().size() == 1) {
            bar.backgroundView
                    .setImageResource(R.drawable.weather_view_top_city_bar_to_search_city_background_selector);
        } else {
            bar.backgroundView
                    .setImageResource(R.drawable.weather_view_city_top_bar_edit_mode_background);
        }
    }

}
