/*
 * Holds the three slot views of one grid row, looked up once per inflated row; slot index i shows
 * flat item position*3 + i in LocalThemeAdapter.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;

import com.nd.android.launcher91.R;

/**
 * grid中间布局ViewHolder
 */
public class LocalGridViewHolder {

    final LocalThemeAdapter adapter;

    public View[] itemViews;

    public LocalGridViewHolder(LocalThemeAdapter adapter, View convertView) {
        super();
        this.adapter = adapter;
        itemViews = new View[3];
        itemViews[0] = convertView.findViewById(R.id.grid_item_one);
        itemViews[1] = convertView.findViewById(R.id.grid_item_two);
        itemViews[2] = convertView.findViewById(R.id.grid_item_three);
    }
}
