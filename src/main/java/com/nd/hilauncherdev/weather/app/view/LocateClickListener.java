/*
 * Starts a fresh location lookup on click. It shows loading, sets the label to the locating tip
 * and refreshes the local-city row. It then cancels any earlier lookup before starting a new one.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

import com.bd.android.mobolauncher.R;

class LocateClickListener implements View.OnClickListener {

    final ViewDrowFindCity city;

    LocateClickListener(ViewDrowFindCity city) {
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        city.showLoading();
        city.addLocalText.setText(R.string.weather_view_drop_city_tip_locating);
        city.refreshLocalCityVisibility();
        // 取消定位
        city.cancelLocate();
        // 重新开始定位
        city.startLocate();
    }

}
