/*
 * Click listener that calls release() on the AdHolder given at construction on each click. It
 * reads neither the view argument nor itemView.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class ItemAdPressListener implements View.OnClickListener {
    private final AdHolder adData;

    final ListViewItemView itemView;

    ItemAdPressListener(ListViewItemView view, AdHolder adHolder) {
        itemView = view;
        adData = adHolder;
    }

    @Override
    public void onClick(View view) {
        adData.release();
    }
}
