/*
 * Click listener that calls release() on its stored AdHolder whenever the view it is attached to
 * is clicked.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class ItemAdDismissClickListener implements View.OnClickListener {
    private final AdHolder adData;

    final ListViewItemView itemView;

    ItemAdDismissClickListener(ListViewItemView view, AdHolder adHolder) {
        itemView = view;
        adData = adHolder;
    }

    @Override
    public void onClick(View view) {
        adData.release();
    }
}
