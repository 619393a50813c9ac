/*
 * On confirmation, removes the city at the stored adapter position from the saved cities. It then
 * reloads the adapter, which also leaves search mode, and refreshes the local-city prompt.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.DialogInterface;

import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;
    private final int index;

    DeleteConfirmListener(DeleteClickListener deleteClickListener, int i) {
        this.parent = deleteClickListener;
        this.index = i;
    }

    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();

        // The city is read from the adapter before loadCities replaces the rows, so the position
        // still matches the one named in the dialog.
        WeatherCityDao.getInstance(parent.city.getContext()).deleteCity(
                parent.city.resultAdapter.getCityAt(index));
        parent.city.resultAdapter.loadCities();
        parent.city.refreshLocalCityVisibility();
    }
}
