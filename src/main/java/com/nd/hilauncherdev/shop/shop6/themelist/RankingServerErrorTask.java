/*
 * Adds nothing to RankingNetErrorTask, so server failures get the same views as network failures.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

/** 服务器应答失败，同网络错误 */
class RankingServerErrorTask extends RankingNetErrorTask {
    RankingServerErrorTask(ThemeShopV6ThemeRankingList rankingList) {
        super(rankingList);
    }
}
