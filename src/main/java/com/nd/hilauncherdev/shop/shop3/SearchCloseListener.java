/*
 * Click handler that makes the search view it was built with refresh its theme images.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.view.View;

/**
 * 搜索页面关闭监听
 */
class SearchCloseListener implements View.OnClickListener {

    final ThemeShopV2ForSearchView searchView;

    SearchCloseListener(ThemeShopV2ForSearchView v) {
        searchView = v;
    }

    @Override
    public void onClick(View v) {
        searchView.refreshThemeImages();
    }

}
