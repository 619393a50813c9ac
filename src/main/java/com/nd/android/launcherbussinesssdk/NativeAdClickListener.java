/*
 * Click handler for the ad's TextView: a tap releases the AdHolder passed in at construction,
 * which forwards the release to its NativeAd.
 */
package com.nd.android.launcherbussinesssdk;

import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class NativeAdClickListener implements View.OnClickListener {
	private final AdHolder ad;
    final MainAdListener mainAdListener;

    NativeAdClickListener(MainAdListener mainAdListener, AdHolder ad) {
        this.mainAdListener = mainAdListener;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        ad.release();
    }
}
