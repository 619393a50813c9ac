/*
 * Turns a location lookup result into a hot-word refresh: a non-null record's countryCode becomes
 * the lookup key of a WordsUpdateTask, which is handed to ThreadUtils.execute with the stored
 * context and preferences helper.
 */
package com.nd.hilauncherdev.launcher.search.helper;

import android.content.Context;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;
import com.nd.hilauncherdev.weather.provider.service.WeatherCallback;

class CityWordsCallback implements WeatherCallback {

    private final Context context;
    private final SharePreferencesHelper helper;

    CityWordsCallback(Context context, SharePreferencesHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    @Override
    public void onResult(LocationRecord record) {
        // A null record schedules nothing.
        if (record != null) {
            String city = record.countryCode;

            ThreadUtils.execute(new WordsUpdateTask(this, city, context, helper));
        }
    }
}
