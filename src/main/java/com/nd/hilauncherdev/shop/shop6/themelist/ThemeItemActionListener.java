/*
 * Click handler for a grid cell's action view: each instance holds one theme and, when tapped,
 * hands it with the theme list's context to a new ThemeDownloader.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.shop3.download.ThemeDownloader;

class ThemeItemActionListener implements View.OnClickListener {

    final ThemeListAdapter adapter;

    private final ShopThemeItem theme;

    ThemeItemActionListener(ThemeListAdapter adapter, ShopThemeItem theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    public void onClick(View v) {
        new ThemeDownloader().download(adapter.themeList.context, theme);
    }

}
