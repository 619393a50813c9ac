/*
 * Click handler that opens this app's package in the market through ReadmeRateDialog.openInMarket
 * and then marks the ad config as rated.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;

import com.nd.hilauncherdev.readme.v6readme.ReadmeRateDialog;

class StoreRateClickListener implements View.OnClickListener {
    final PopularDuADView adView;

    StoreRateClickListener(PopularDuADView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        ReadmeRateDialog.openInMarket(this.adView.getContext(), this.adView.getContext().getPackageName());
        this.adView.adConfig.setRated(true);
    }
}
