/*
 * Static entry points that fetch theme lists through ThemeApi with the application context from
 * AppContextHolder, so callers need no Context; each returns ThemeApi's ShopNetResult unchanged.
 */
package com.nd.hilauncherdev.shop.shop3.net;

import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;

/**
 * 不带上下文的主题列表请求
 */
public class ShopRequestFactory {

    /** 多个标签（以逗号分隔的id）下的主题 */
    public static ShopNetResult requestTagThemes(String tagIds, int pageIndex, int pageSize) {
        // tagIds is passed through as given, for example "3,7" for two tags.
        return ThemeApi.getThemesByTags(AppContextHolder.getContext(), tagIds, pageIndex, pageSize);
    }

    /** 免费排行，每页10个 */
    public static ShopNetResult requestFreeRanking(int pageIndex, int pageSize) {
        return ThemeApi.getThemeListPage(AppContextHolder.getContext(), pageIndex);
    }
}
