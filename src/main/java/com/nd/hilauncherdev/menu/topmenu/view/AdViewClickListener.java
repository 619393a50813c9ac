/*
 * Click listener that calls release() on its stored AdHolder for every click. It reads neither the
 * clicked view nor the stored ListViewADView.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class AdViewClickListener implements View.OnClickListener {
    private final AdHolder adData;

    final ListViewADView adView;

    AdViewClickListener(ListViewADView view, AdHolder adHolder) {
        adView = view;
        adData = adHolder;
    }

    @Override
    public void onClick(View view) {
        adData.release();
    }
}
