/*
 * Ends a failed ranking load: both progress views are hidden, and the error view appears only
 * while the adapter is empty.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

/** 请求失败：收起等待；还没有主题时显示网络错误与重试 */
class RankingNetErrorTask implements Runnable {
    final ThemeShopV6ThemeRankingList rankingList;

    RankingNetErrorTask(ThemeShopV6ThemeRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void run() {
        rankingList.waitLayout.setVisibility(View.GONE);
        rankingList.loadingLayout.setVisibility(View.GONE);
        // Items already shown stay on screen, so a failed next page puts no error view over them.
        if (rankingList.adapter.getCount() == 0) {
            rankingList.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
