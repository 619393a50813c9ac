/*
 * Returns the hot words already stored and starts a location-based refresh through
 * LocationWeatherLoader. update picks the callback by whether any words are stored: with none,
 * CityWordsCallback takes whatever the server sends; with some, CityWordsCallbackWithDateCheck is
 * used, and serTimeMoreThanLastDate does the newer-than-stored time test.
 */
package com.nd.hilauncherdev.launcher.search.helper;

import android.content.Context;

import com.nd.hilauncherdev.weather.provider.service.LocationWeatherLoader;

import java.util.List;

/**
 * 热词：读出已存的热词，并按所在地向服务器取新的热词（已有热词时只接受比已存时间新的）
 */
public class LoadPopularWordsDataHelper {

    /** 已存的热词（HotWord），同时在后台按位置更新 */
    public static List loadPopularWordsData(Context context) {
        SharePreferencesHelper helper = SharePreferencesHelper.getSharePreferencesHelperInstance(context);
        // update only starts the refresh; the list is read from preferences right after it,
        // without waiting for any result.
        update(context);
        return helper.getPopularWordsList();
    }

    /** 按所在地向服务器取热词，存下后通知桌面搜索栏 */
    public static void update(Context context) {
        // The application context, not the caller's, goes to the loader and callbacks, so they
        // keep no reference to an Activity.
        Context appContext = context.getApplicationContext();
        SharePreferencesHelper helper = SharePreferencesHelper.getSharePreferencesHelperInstance(appContext);
        if (helper.getPopularWordsCount() == 0) {
            LocationWeatherLoader.start(appContext, false, new CityWordsCallback(appContext, helper));
        } else {
            LocationWeatherLoader.start(appContext, false, new CityWordsCallbackWithDateCheck(appContext, helper));
        }
    }

    /** 服务器的热词时间晚于已存的时间（时间为"yyyy-MM-dd HH:mm:ss"，可按文字比较） */
    public static boolean serTimeMoreThanLastDate(SharePreferencesHelper helper, String serverTime) {
        // Text comparison works because the fixed-width, zero-padded format sorts the same as the
        // times it holds; a null server time counts as not newer.
        return serverTime != null && serverTime.compareTo(helper.getPopularWordsSaveTime()) > 0;
    }
}
