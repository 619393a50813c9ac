/*
 * Title counterpart of the thumbnail listener: tapping a related theme's title opens the same
 * detail screen through the owning view's openTheme.
 */
package com.nd.hilauncherdev.shop.widget;

import android.view.View;

import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;

class RelateThemeTitleClickListener implements View.OnClickListener {

    private final RelateThemeView owner;

    private final ShopThemeItem theme;

    RelateThemeTitleClickListener(RelateThemeView owner, ShopThemeItem theme) {
        this.owner = owner;
        this.theme = theme;
    }

    @Override
    public void onClick(View v) {
        owner.openTheme(theme);
    }

}
