/*
 * Binds a loaded ad on the thread of the handler it is posted to.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.text.TextUtils;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class PopularDuAdLoadRunnable implements Runnable {
    private final AdHolder ad;
    private final PopularDuAdCallback owner;

    PopularDuAdLoadRunnable(final PopularDuAdCallback popularDuAdCallback, final AdHolder ad) {
        this.owner = popularDuAdCallback;
        this.ad = ad;
    }

    @Override
    public void run() {
        // An ad with an empty image URL is bound as a card; any other is bound as a banner.
        if (TextUtils.isEmpty(ad.getImageUrl())) {
            owner.view.bindCardAd(ad);
        } else {
            owner.view.bindBannerAd(ad);
        }
    }
}
