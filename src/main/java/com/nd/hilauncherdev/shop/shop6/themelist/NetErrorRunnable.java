/*
 * Swaps the tag list's wait view for its network error view; it changes views, so it has to run on
 * the UI thread.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

/** 加载标签失败：显示网络错误与重试 */
class NetErrorRunnable implements Runnable {
    final ThemeShopV6TagList tagList;

    NetErrorRunnable(ThemeShopV6TagList tagList) {
        this.tagList = tagList;
    }

    @Override
    public void run() {
        tagList.waitLayout.setVisibility(View.GONE);
        tagList.netErrorLayout.setVisibility(View.VISIBLE);
    }
}
