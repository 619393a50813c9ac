/*
 * Caches the views of one ranking grid cell, each found once by id in the constructor, so binding
 * a row does not have to search the cell again.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

/** 排行的一格 */
class GridItemHolder {
    /**
     * The theme currently bound to this cell; it is the only field that changes after
     * construction.
     */
    ShopThemeItem item;
    final ImageView thumbnail;
    final View downloadLayout;
    final View storeIcon;
    final TextView priceView;
    final TextView titleView;

    GridItemHolder(ThemeShopV6ThemeRankingList owner, View cell) {
        thumbnail = (ImageView) cell.findViewById(R.id.imgTheme);
        downloadLayout = cell.findViewById(R.id.downrl);
        storeIcon = cell.findViewById(R.id.store_img);
        priceView = (TextView) cell.findViewById(R.id.theme_shop_item_price);
        titleView = (TextView) cell.findViewById(R.id.theme_shop_item_title);
    }
}
