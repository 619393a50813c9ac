/*
 * Opens the detail screen for the related theme it holds when its thumbnail is tapped, by
 * delegating to the owning view's openTheme.
 */
package com.nd.hilauncherdev.shop.widget;

import android.view.View;

import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

class RelateThemeImageClickListener implements View.OnClickListener {

    private final RelateThemeView owner;

    private final ShopThemeItem theme;

    RelateThemeImageClickListener(RelateThemeView owner, ShopThemeItem theme) {
        this.owner = owner;
        this.theme = theme;
    }

    @Override
    public void onClick(View v) {
        owner.openTheme(theme);
    }
}
