/*
 * Click listener that calls release() on its stored AdHolder on every click. The clicked view and
 * itemView are not read.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class ItemAdTapListener implements View.OnClickListener {
    private final AdHolder adData;

    final ListViewItemView itemView;

    ItemAdTapListener(ListViewItemView view, AdHolder adHolder) {
        itemView = view;
        adData = adHolder;
    }

    @Override
    public void onClick(View view) {
        adData.release();
    }
}
