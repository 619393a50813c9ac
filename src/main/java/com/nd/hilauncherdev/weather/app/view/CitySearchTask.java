/*
 * Reads the search view's context, data store and handler directly, and compares itself with the
 * view's searchTask field so that only the newest search fills the list.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;

import java.util.List;

/**
 * Searches the server for the cities matching the typed text. Runs twice: on a worker it asks the
 * server, then it posts itself to the view's handler, which shows the result in place of the
 * no-city tip if no later search replaced this one, or the network tip when the server could not
 * be reached.
 */
class CitySearchTask implements Runnable {
    final ViewDrowFindCity city;
    private final String text;
    private List result;

    CitySearchTask(ViewDrowFindCity city, String text) {
        this.city = city;
        this.text = text;
    }

    @Override
    public void run() {
        // The same instance runs both halves, and the current thread tells which half this run is.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // With no network, result stays null, and the main-thread half turns that into the
            // network tip.
            result = NetworkUtils.isNetworkAvailable(city.context) ? city.cityDataStore.loadRecords(text) : null;
            city.handler.post(this);
        } else if (result == null) {
            CommonToast.show(city.context, R.string.weather_common_network_unavailable, Toast.LENGTH_SHORT);
        } else if (city.searchTask == this) {
            city.loadingText.setVisibility(View.GONE);
            city.resultAdapter.updateItems(result, true);
        }
    }
}
