/*
 * Handles a location result like the plain city callback, but schedules a DatedWordsUpdateTask
 * instead, so downloaded hot words are stored only when their time passes the helper's date check.
 * A null record schedules nothing.
 */
package com.nd.hilauncherdev.launcher.search.helper;

import android.content.Context;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;
import com.nd.hilauncherdev.weather.provider.service.WeatherCallback;

class CityWordsCallbackWithDateCheck implements WeatherCallback {

    private final Context context;
    private final SharePreferencesHelper helper;

    CityWordsCallbackWithDateCheck(Context context, SharePreferencesHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    @Override
    public void onResult(LocationRecord record) {
        if (record != null) {
            String city = record.countryCode;

            // 城市信息成功获取到，开始具体逻辑的处理
            ThreadUtils.execute(new DatedWordsUpdateTask(this, city, context, helper));
        }
    }
}
