/*
 * Holds one related-theme cell's thumbnail and title views, looked up once from the cell view,
 * plus the theme currently bound to it; the image callback writes to its thumbnail.
 */
package com.nd.hilauncherdev.shop.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

class ThemeItemHolder {

    final RelateThemeView owner;

    public ImageView thumbnail;

    public TextView titleView;

    public ShopThemeItem theme;

    public ThemeItemHolder(RelateThemeView owner, View view) {
        this.owner = owner;
        thumbnail = (ImageView) view.findViewById(R.id.imgTheme);
        titleView = (TextView) view.findViewById(R.id.theme_shop_item_title);
    }
}
