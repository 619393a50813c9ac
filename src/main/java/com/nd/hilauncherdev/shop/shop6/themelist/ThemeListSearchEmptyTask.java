/*
 * Hides the wait view and calls showThemes with a null list and null page info, leaving showThemes
 * to render the empty result.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

/** 没有搜索词：收起等待，显示无数据 */
class ThemeListSearchEmptyTask implements Runnable {
    final ThemeShopV6ThemeList themeList;

    ThemeListSearchEmptyTask(ThemeShopV6ThemeList themeList) {
        this.themeList = themeList;
    }

    @Override
    public void run() {
        themeList.waitLayout.setVisibility(View.GONE);
        themeList.showThemes(null, null);
    }
}
