/*
 * Holds the themes recommended for one date key; items starts empty, so the adapter's size checks
 * never meet null.
 */
package com.nd.hilauncherdev.shop.shop6;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期分组Nav
 *
 */
class DailyRecommendGroup {

    final ThemeShopNewDailyRecomment recommend;

    /**
     * 日期Key
     */
    String dateKey;

    /**
     * 主题推荐条目集合
     */
    List items;

    DailyRecommendGroup(ThemeShopNewDailyRecomment recommend) {
        super();
        this.recommend = recommend;
        items = new ArrayList();
    }
}
