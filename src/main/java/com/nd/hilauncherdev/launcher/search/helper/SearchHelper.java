/*
 * Single entry point for freeing shared search resources. release only empties SearchIconLoader's
 * memory cache, so later icon requests download again.
 */
package com.nd.hilauncherdev.launcher.search.helper;

import com.nd.hilauncherdev.launcher.search.loader.SearchIconLoader;

/**
 * 搜索模块的公共资源：离开使用它们的界面时释放
 */
public class SearchHelper {
    private static SearchHelper instance;

    public static synchronized SearchHelper getInstance() {
        if (instance == null) {
            instance = new SearchHelper();
        }
        return instance;
    }

    /** 释放已加载的图标 */
    public void release() {
        SearchIconLoader.getInstance().release();
    }
}
