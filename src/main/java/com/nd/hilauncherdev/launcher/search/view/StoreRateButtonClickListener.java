/*
 * Click handler for a rate button in the ad view. It opens this app's store page through a
 * ReadmeRateDialog, built with empty title and message, and passes both the package name and a web
 * store URL for it. It then marks the ad config as rated.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;

import com.nd.hilauncherdev.readme.v6readme.ReadmeRateDialog;

class StoreRateButtonClickListener implements View.OnClickListener {
    final PopularDuADView adView;

    StoreRateButtonClickListener(PopularDuADView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        ReadmeRateDialog.newInstance(this.adView.getContext(), "",
                "")
                .openStore(this.adView.getContext().getPackageName(),
                        "https://play.google.com/store/apps/details?id=" + this.adView.getContext().getPackageName());
        // rated is set right after opening the store, whether or not the user actually leaves a
        // rating.
        this.adView.adConfig.setRated(true);
    }
}
