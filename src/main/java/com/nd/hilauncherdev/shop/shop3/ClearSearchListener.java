/*
 * Click handler that asks the search view it was built with to refresh its hot keywords.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;

/**
 * 重新刷新搜索热门关键词
 */
class ClearSearchListener implements View.OnClickListener {

    final ThemeShopV2ForSearchView searchView;

    ClearSearchListener(ThemeShopV2ForSearchView v) {
        searchView = v;
    }

    @Override
    public void onClick(View view) {
        searchView.refreshHotKeywords();
    }

}
