/*
 * Drives the city finder from the search box. Each text change first refreshes the local-city row.
 * An empty box returns the list to the stored cities. Any other text starts a background search
 * for that text.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;

class CitySearchWatcher implements TextWatcher {

    final ViewDrowFindCity city;

    CitySearchWatcher(ViewDrowFindCity city) {
        this.city = city;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        city.refreshLocalCityVisibility();
        if (s.length() == 0) {
            // Search mode is cleared before loadCities(), so the adapter is out of search mode
            // while the stored list loads.
            city.resultAdapter.searchMode = false;
            city.clearButton.setVisibility(View.GONE);
            city.loadingText.setVisibility(View.GONE);
            city.loadingImage.setVisibility(View.GONE);
            city.resultAdapter.loadCities();
            // Emptying the box also stops any location lookup started earlier.
            city.cancelLocate();
        } else {
            city.resultAdapter.enableSearchMode();
            city.clearButton.setVisibility(View.VISIBLE);
            // Each edit creates and stores a fresh task that holds the text as of that change. For
            // example, typing "Pa" then "Par" queues two tasks, and the field keeps the second.
            city.searchTask = new CitySearchTask(city, s.toString());
            ThreadUtils.execute(city.searchTask);
        }
    }

}
