/*
 * Caches the views of one theme list cell, each found once by id in the constructor, so binding
 * does not have to search the cell again.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

/** 主题列表的一格 */
class ThemeListItemHolder {
    /**
     * The theme currently bound to this cell; it is the only field that changes after
     * construction.
     */
    ShopThemeItem theme;
    final ImageView thumbnail;
    final View actionView;
    final View favoriteView;
    final TextView statusView;
    final TextView titleView;

    ThemeListItemHolder(ThemeShopV6ThemeList themeList, View view) {
        thumbnail = (ImageView) view.findViewById(R.id.imgTheme);
        actionView = view.findViewById(R.id.downrl);
        favoriteView = view.findViewById(R.id.store_img);
        statusView = (TextView) view.findViewById(R.id.theme_shop_item_price);
        titleView = (TextView) view.findViewById(R.id.theme_shop_item_title);
    }
}
