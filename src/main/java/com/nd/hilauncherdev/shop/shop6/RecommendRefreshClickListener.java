/*
 * Restarts the daily recommendation: shows the waiting view, hides the error view, then resets
 * current date, cache and page index to 1 before starting the load thread, so the load begins from
 * fresh state.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;

import com.nd.hilauncherdev.kitset.util.TimeUtils;

class RecommendRefreshClickListener implements View.OnClickListener {

    final ThemeShopNewDailyRecomment recommend;

    RecommendRefreshClickListener(ThemeShopNewDailyRecomment recommend) {
        super();
        this.recommend = recommend;
    }

    public void onClick(View v) {
        recommend.waitLayout.setVisibility(View.VISIBLE);
        recommend.errorLayout.setVisibility(View.GONE);
        recommend.currentDate = TimeUtils.getCurrentDate();
        recommend.cache.clear();
        recommend.pageIndex = 1;
        new Thread(new RecommendRefreshTask(this)).start();
    }
}
