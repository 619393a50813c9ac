/*
 * Variant of DefaultSearchProvider that pins the engine to the first of SearchConfig's engine
 * values and attaches ChineseSharePopup instead of SocialSharePopup. setSearchType is inherited
 * unchanged.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Context;

import com.nd.hilauncherdev.launcher.search.util.SearchConfig;
import com.nd.hilauncherdev.launcher.search.view.PopularWordsSearchLinearLayout;

/**
 * 渠道3的搜索：网页搜索固定用渠道的搜索引擎（第一个），网页面板只显示它的图标
 */
public class ChannelSearchProvider extends DefaultSearchProvider {
    private static final ChannelSearchProvider INSTANCE = new ChannelSearchProvider();

    public static ChannelSearchProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, PopularWordsSearchLinearLayout layout) {
        // This replaces any earlier choice: the static currentEngine and searchUrl now serve every
        // later search, whichever provider runs it.
        SearchConfig.selectEngine(SearchConfig.getEngineValues()[0]);
        ChineseSharePopup.getInstance().attachTo(context, layout);
    }
}
