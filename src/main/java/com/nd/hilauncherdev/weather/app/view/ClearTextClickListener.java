/*
 * Empties the search box on click; if CitySearchWatcher is attached to the box, that text change
 * restores the stored-city list.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    final ViewDrowFindCity city;

    ClearTextClickListener(ViewDrowFindCity city) {
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        city.searchEdit.setText("");
    }

}
