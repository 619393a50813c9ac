/*
 * One search result row. Title, subtitle and intent are fixed at construction, while type, icons
 * and data are public fields filled in afterwards.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 一条搜索结果。type：1、2 联系人电话（拨号、短信），3 应用，13 天气，14 地图，15 新闻，16 网页，19 "网络搜索"行
 */
public class SearchResultItem {
    public int type;
    public Bitmap icon;
    /** 非空时可选取到桌面 */
    public Bitmap shortcutIcon;
    /** 天气、地图、新闻结果打开时用的文字 */
    public Object data;
    private final String title;
    private final String subTitle;
    private final Intent intent;

    public SearchResultItem(int type, String title, String subTitle, Intent intent) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.intent = intent;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Returns the same Intent instance on every call, so changes a caller makes to it are seen by
     * the next caller.
     */
    public Intent getIntent() {
        return intent;
    }
}
