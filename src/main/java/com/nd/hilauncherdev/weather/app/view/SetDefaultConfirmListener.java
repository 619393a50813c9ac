/*
 * On confirmation, makes the city at the stored adapter position the default city. It then reloads
 * the saved cities so the default marker moves to that city in the list.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.DialogInterface;

import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;

class SetDefaultConfirmListener implements DialogInterface.OnClickListener {
    final SetDefaultClickListener parent;
    private final int index;

    SetDefaultConfirmListener(final SetDefaultClickListener setDefaultClickListener,
                              final int i) {
        this.parent = setDefaultClickListener;
        this.index = i;
    }

    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();

        // The city is read before loadCities replaces the rows, and the reload also leaves search
        // mode.
        WeatherCityDao.getInstance(parent.city.getContext())
            .setDefaultCity(parent.city.resultAdapter.getCityAt(index));
        parent.city.resultAdapter.loadCities();
    }
}
