/*
 * Gathers the three cell views of one inflated row into an array indexed 0 to 2, which showThemes
 * fills left to right by theme index.
 */
package com.nd.hilauncherdev.shop.widget;

import android.view.View;

import com.nd.android.launcher91.R;

// 行持有者
public class ThemeRowHolder {

    final RelateThemeView owner;

    public View[] itemViews;

    public ThemeRowHolder(RelateThemeView owner, View view) {
        this.owner = owner;
        itemViews = new View[3];
        itemViews[0] = view.findViewById(R.id.grid_item_one);
        itemViews[1] = view.findViewById(R.id.grid_item_two);
        itemViews[2] = view.findViewById(R.id.grid_item_three);
    }
}
