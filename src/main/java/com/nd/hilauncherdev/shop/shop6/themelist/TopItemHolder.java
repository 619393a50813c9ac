/*
 * Caches the views of the first-place ranking entry, each found once by id, so binding the top row
 * needs no further lookups.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

/** 排行第一名：封面、下载按钮、名称、大小与下载数 */
class TopItemHolder {
    /**
     * The theme currently bound to the entry; it is the only field that changes after
     * construction.
     */
    ShopThemeItem item;
    final ImageView thumbnail;
    final TextView actionButton;
    final TextView titleView;
    final TextView sizeView;
    final TextView downloadCountView;

    TopItemHolder(ThemeShopV6ThemeRankingList owner, View view) {
        thumbnail = (ImageView) view.findViewById(R.id.imgTheme);
        // downrl is cast to TextView here while grid cells treat the same id as a plain View, so
        // the first-place layout has to use a TextView for it.
        actionButton = (TextView) view.findViewById(R.id.downrl);
        titleView = (TextView) view.findViewById(R.id.theme_shop_item_title);
        sizeView = (TextView) view.findViewById(R.id.theme_shop_item_size);
        downloadCountView = (TextView) view.findViewById(R.id.theme_shop_down_num);
    }
}
