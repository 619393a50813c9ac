/*
 * Receives the result of a location lookup, hands the record to a LocateRunnable on a worker
 * thread, and clears the city view's location service reference.
 */
package com.nd.hilauncherdev.weather.app.view;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;
import com.nd.hilauncherdev.weather.provider.service.WeatherCallback;

class CityLookupCallback implements WeatherCallback {

    final ViewDrowFindCity city;

    CityLookupCallback(ViewDrowFindCity city) {
        this.city = city;
    }

    @Override
    public void onResult(final LocationRecord record) {
        ThreadUtils.execute(new LocateRunnable(this, record));
        // The runnable is queued before this field is cleared, and it holds the record and this
        // callback rather than the service.
        city.locationService = null;
    }
}
