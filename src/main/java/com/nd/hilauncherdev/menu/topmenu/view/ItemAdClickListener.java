/*
 * Click listener that calls release() on the AdHolder given at construction on each click. The
 * clicked view argument is not read.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class ItemAdClickListener implements View.OnClickListener {
    private final AdHolder adData;

    final ListViewItemView itemView;

    ItemAdClickListener(ListViewItemView view, AdHolder adHolder) {
        itemView = view;
        adData = adHolder;
    }

    @Override
    public void onClick(View view) {
        adData.release();
    }
}
