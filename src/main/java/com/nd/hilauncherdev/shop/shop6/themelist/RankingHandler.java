/*
 * Handles what==1 messages whose obj is an Object array of a theme list and a CommentResult: it
 * hides the wait and loading views and passes both to showThemes. Other codes are ignored.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nd.hilauncherdev.shop.remote.api.CommentResult;

import java.util.List;

/** 消息1（{主题, 分页信息}）：收起等待，显示这一页 */
class RankingHandler extends Handler {
    final ThemeShopV6ThemeRankingList rankingList;

    RankingHandler(ThemeShopV6ThemeRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Element 0 has to be a List and element 1 a CommentResult, or the casts below throw.
            Object[] data = (Object[]) msg.obj;
            rankingList.waitLayout.setVisibility(View.GONE);
            rankingList.loadingLayout.setVisibility(View.GONE);
            rankingList.showThemes((List) data[0], (CommentResult) data[1]);
        }
    }
}
