/*
 * Click handler for an ad's close control. A click only calls release() on the AdHolder it was
 * built with; the PopularDuADView reference is stored but never read here.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class AdCloseClickListener implements View.OnClickListener {

    private final AdHolder clickAction;
    final PopularDuADView adView;

    AdCloseClickListener(PopularDuADView adView, AdHolder clickAction) {
        this.adView = adView;
        this.clickAction = clickAction;
    }

    @Override
    public void onClick(View v) {
        this.clickAction.release();
    }
}
