/*
 * Ends a failed theme list load: both progress views are hidden, and the error view appears only
 * while the adapter is empty.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

/** 请求失败：收起等待；还没有主题时显示网络错误与重试 */
class ThemeListNetErrorTask implements Runnable {
    final ThemeShopV6ThemeList themeList;

    ThemeListNetErrorTask(ThemeShopV6ThemeList themeList) {
        this.themeList = themeList;
    }

    @Override
    public void run() {
        themeList.waitLayout.setVisibility(View.GONE);
        themeList.loadingLayout.setVisibility(View.GONE);
        // Themes already shown stay on screen, so a failed next page puts no error view over them.
        if (themeList.adapter.getCount() == 0) {
            themeList.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
