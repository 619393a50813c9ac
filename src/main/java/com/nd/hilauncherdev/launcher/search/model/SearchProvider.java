/*
 * Contract for preparing a search on a PopularWordsSearchLinearLayout. init sets up the engine and
 * the share popup for the layout, and setSearchType records how the search was entered.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Context;

import com.nd.hilauncherdev.launcher.search.view.PopularWordsSearchLinearLayout;

/**
 * 搜索提供者：决定网页搜索所用的地址与本次搜索的入口类型
 */
public interface SearchProvider {
    void init(Context context, PopularWordsSearchLinearLayout layout);

    void setSearchType(int type);
}
