/*
 * Hides the wait view and calls showThemes with a null list and null page info, leaving showThemes
 * to render the empty result.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

/** 没有搜索词：收起等待，显示无数据 */
class RankingSearchEmptyTask implements Runnable {
    final ThemeShopV6ThemeRankingList rankingList;

    RankingSearchEmptyTask(ThemeShopV6ThemeRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void run() {
        rankingList.waitLayout.setVisibility(View.GONE);
        rankingList.showThemes(null, null);
    }
}
