/*
 * A retry click hides the error view, shows the wait view, then passes a RankingStartTask to
 * ThreadUtils.execute.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;

/** 重试：收起错误，重新加载当前页 */
class RankingRetryClickListener implements View.OnClickListener {
    final ThemeShopV6ThemeRankingList rankingList;

    RankingRetryClickListener(ThemeShopV6ThemeRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void onClick(View v) {
        rankingList.errorLayout.setVisibility(View.GONE);
        rankingList.waitLayout.setVisibility(View.VISIBLE);
        // The task reloads the list's pageIndex and pageSize as they stand when it runs.
        ThreadUtils.execute(new RankingStartTask(rankingList));
    }
}
