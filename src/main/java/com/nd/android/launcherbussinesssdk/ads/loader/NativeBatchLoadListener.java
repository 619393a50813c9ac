/*
 * Per-id listener for DuAdLoader.loadAds. It wraps each non-null ad as an AdHolder, attaches that
 * id's click listener and adds it to the set shared with AdsCollectTask, but never calls the
 * caller itself. Failures are ignored, so a failing id only shows up as fewer ads in the later
 * snapshot.
 */
package com.nd.android.launcherbussinesssdk.ads.loader;

import android.util.Log;

import com.duapps.ad.b_2;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.android.launcherbussinesssdk.ads.model.DuAdAdapter;

import java.util.LinkedHashSet;
import java.util.List;

class NativeBatchLoadListener implements com.duapps.ad.c.a_2 {
    private final LinkedHashSet<AdHolder> ads;
    private final b_2 clickListener;
    /**
     * Overwritten on every loop pass; after a load it holds the last list element, even if that
     * element is null.
     */
    com.duapps.ad.entity.a.a_2 ad;
    final DuAdLoader loader;

    NativeBatchLoadListener(DuAdLoader loader, b_2 clickListener, LinkedHashSet<AdHolder> ads) {
        this.loader = loader;
        this.clickListener = clickListener;
        this.ads = ads;
    }

    @Override
    public void a(List list) {
        Log.i("jdoe", "onAdLoaded:" + list.size());
        for (int i = 0; i < list.size(); i++) {
            ad = (com.duapps.ad.entity.a.a_2) list.get(i);

            if (ad != null) {
                ad.a(clickListener);

                AdHolder adHolder = new AdHolder(new DuAdAdapter(ad));
                ads.add(adHolder);
            }
        }
    }

    @Override
    public void a(com.duapps.ad.a_2 error) {
    }
}
