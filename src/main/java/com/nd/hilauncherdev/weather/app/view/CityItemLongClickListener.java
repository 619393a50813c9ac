/*
 * Opens the per-city options dialog on a long press, but only while the list is not in search
 * mode.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;
import android.widget.AdapterView;

class CityItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ViewDrowFindCity city;

    CityItemLongClickListener(ViewDrowFindCity city) {
        this.city = city;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        if (!city.resultAdapter.searchMode) {
            city.showCityOptionsDialog(position);
        }
        // Returns true in both modes, which consumes the long press so no normal item click
        // follows it.
        return true;
    }
}
