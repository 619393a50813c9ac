/*
 * Calls loadByType with the ranking list's pageIndex and pageSize as read when the task runs, not
 * when it was created.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

/** 在后台加载当前页 */
class RankingStartTask implements Runnable {
    final ThemeShopV6ThemeRankingList rankingList;

    RankingStartTask(ThemeShopV6ThemeRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void run() {
        rankingList.loadByType(rankingList.pageIndex, rankingList.pageSize);
    }
}
