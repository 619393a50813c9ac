/*
 * Shows search results as a full-screen theme list: onCreate reads the RankingRequest from the
 * intent, titles the header with the request tag and search word, and hands the request to a
 * ThemeShopV6ThemeList placed in the content frame. onDestroy releases that list, so it relies on
 * onCreate having run to completion.
 */
package com.nd.hilauncherdev.shop.shop6.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.HeaderView;
import com.nd.hilauncherdev.shop.shop6.RankingRequest;
import com.nd.hilauncherdev.shop.shop6.themelist.ThemeHeaderClickListener;
import com.nd.hilauncherdev.shop.shop6.themelist.ThemeShopV6ThemeList;

/**
 * 搜索结果：extra "activity_para_obj" 的 RankingRequest（SEARCH，搜索词在 extras 的 search_key）
 * 交给主题列表
 */
public class ThemeShopV6ClassifySearchActivity extends Activity {
    private ThemeShopV6ThemeList themeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.theme_shop_v6_theme_list_activity);
        // If the extra is missing this is null and the title line below fails, so callers always
        // need to supply it.
        RankingRequest request = (RankingRequest) getIntent().getSerializableExtra("activity_para_obj");
        HeaderView headerView = (HeaderView) findViewById(R.id.mHeadView);
        // Example: tag "Search" with search_key "cat" gives the title "Search: cat".
        headerView.setTitle(request.tag + ": " + request.extras.get("search_key"));
        headerView.setGoBackListener(new ThemeHeaderClickListener(this));
        themeList = new ThemeShopV6ThemeList(this);
        // The list receives the request before it is added to the frame.
        themeList.setShopParams(request);
        ((FrameLayout) findViewById(R.id.contentFrame)).addView(themeList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees what the list holds once the screen is gone.
        themeList.release();
    }
}
