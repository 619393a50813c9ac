/*
 * Background job that fetches hot words for a lookup key and stores them without any date check.
 * For a non-empty key it loads an ApiResult through PopularWordsLoader. A non-null result always
 * overwrites the saved time, and a non-empty word list replaces the stored list and triggers the
 * widget hot-key refresh.
 */
package com.nd.hilauncherdev.launcher.search.helper;

import android.content.Context;

import com.nd.hilauncherdev.net.ApiResult;
import com.nd.hilauncherdev.launcher.search.view.PopularWordsLoader;

import java.util.ArrayList;

class WordsUpdateTask implements Runnable {
    private final String city;
    private final Context context;
    private final SharePreferencesHelper helper;
    final CityWordsCallback outer;

    WordsUpdateTask(CityWordsCallback outer, String city, Context context, SharePreferencesHelper helper) {
        this.outer = outer;
        this.city = city;
        this.context = context;
        this.helper = helper;
    }

    @Override
    public void run() {
        if (city != null && city.length() != 0) {
            ApiResult result = PopularWordsLoader.load(context, city);
            if (result != null) {
                helper.savePopularWordsTime(result.getTime());

                // An empty list keeps the previously stored words.
                if (result.dataList.size() != 0) {
                    ArrayList words = result.dataList;
                    helper.savePopularWordsList(words);
                    SearchWidgetHandleHelper.getInstance().actionToUpdateHotKey(context, "search_hot_key_update_everyday_action");
                }
            }
        }
    }
}
