/*
 * Plain constants; HotKeywordClickListener passes SEARCH when a keyword is tapped.
 */
package com.nd.hilauncherdev.shop.remote.model;

/** 主题列表的种类 */
public enum ResourceType {
    RANKING_BOUGHT, RANKING_FREE, NEW_THEME, THEMECATAGORY, THEME_TAG, THEME_TAGIDS, SEARCH, EVENTPLAN
}
