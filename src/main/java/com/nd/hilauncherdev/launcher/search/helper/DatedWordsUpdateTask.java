/*
 * Runnable, scheduled by the date-checking callback, that fetches hot words for a lookup key and
 * stores them. It loads an ApiResult through PopularWordsLoader. Only when
 * LoadPopularWordsDataHelper.serTimeMoreThanLastDate accepts the result's time does it save that
 * time, then the non-empty word list, and then ask SearchWidgetHandleHelper for a hot-key refresh.
 */
package com.nd.hilauncherdev.launcher.search.helper;

import android.content.Context;

import com.nd.hilauncherdev.net.ApiResult;
import com.nd.hilauncherdev.launcher.search.view.PopularWordsLoader;

import java.util.ArrayList;

class DatedWordsUpdateTask implements Runnable {
    private final String city;
    private final Context context;
    private final SharePreferencesHelper helper;
    final CityWordsCallbackWithDateCheck outer;

    DatedWordsUpdateTask(CityWordsCallbackWithDateCheck outer, String city, Context context, SharePreferencesHelper helper) {
        this.outer = outer;
        this.city = city;
        this.context = context;
        this.helper = helper;
    }

    @Override
    public void run() {
        // A null or empty key skips the load entirely.
        if (city != null && city.length() != 0) {
            ApiResult result = PopularWordsLoader.load(context, city);
            if (result != null && LoadPopularWordsDataHelper.serTimeMoreThanLastDate(helper, result.getTime())) {
                // The time is saved before the emptiness check, so an empty word list still
                // advances the stored time.
                helper.savePopularWordsTime(result.getTime());
                if (result.dataList.size() != 0) {
                    ArrayList words = result.dataList;
                    helper.savePopularWordsList(words);
                    SearchWidgetHandleHelper.getInstance().actionToUpdateHotKey(context, "search_hot_key_update_everyday_action");
                }
            }
        }
    }
}
