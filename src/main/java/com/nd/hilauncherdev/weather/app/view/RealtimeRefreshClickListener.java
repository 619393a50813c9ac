/*
 * On click, switches the temperature unit, reloads the city store, and broadcasts the weather UI
 * update action so that receivers redraw.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.config.TemperatureUnit;

class RealtimeRefreshClickListener implements View.OnClickListener {

    final ViewRealtime realtime;

    RealtimeRefreshClickListener(ViewRealtime realtime) {
        this.realtime = realtime;
    }

    @Override
    public void onClick(View v) {
        TemperatureUnit.toggleUnit(realtime.context);
        // The store is reloaded before the broadcast goes out, so receivers that read from it see
        // the reloaded data.
        WeatherCityDao.getInstance(realtime.getContext()).reload();
        realtime.context.sendBroadcast(new Intent("com.nd.hilauncherdev.weather.provider.weather.updateui"));
    }
}
