/*
 * Shared provider that re-applies SearchConfig's current engine, attaches SocialSharePopup to the
 * layout and records the entrance type.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Context;

import com.nd.hilauncherdev.launcher.search.util.SearchConfig;
import com.nd.hilauncherdev.launcher.search.view.PopularWordsSearchLinearLayout;

/**
 * 默认搜索：网页搜索用当前选中的搜索引擎，网页面板的引擎图标打开引擎列表；搜索类型记为统计入口
 */
public class DefaultSearchProvider implements SearchProvider {
    private static final DefaultSearchProvider INSTANCE = new DefaultSearchProvider();

    public static DefaultSearchProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, PopularWordsSearchLinearLayout layout) {
        // Rebuilds searchUrl from currentEngine without changing which engine is chosen.
        SearchConfig.selectEngine(SearchConfig.currentEngine);
        SocialSharePopup.getInstance().attachTo(context, layout);
    }

    @Override
    public void setSearchType(int type) {
        // Stored in the static SearchConfig.entrance, which is shared by all providers and read
        // back through getEntrance.
        SearchConfig.entrance = type;
    }
}
