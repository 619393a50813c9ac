/*
 * Each override only calls AdLoader, whose methods have empty bodies, and the remaining methods
 * are inherited unchanged, so every call on this loader does nothing.
 */
package com.nd.android.launcherbussinesssdk.ads.loader;

import android.content.Context;
import android.os.Handler;

import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;

public class SimpleAdLoader extends AdLoader {
    @Override
    public void init(Context context, Handler handler) {
        super.init(context, handler);
    }

    @Override
    public void loadAd(int adId, int count, AdBatchListener callback) {
        super.loadAd(adId, count, callback);
    }

    @Override
    public void loadAds(int[] adIds, int count, AdBatchListener callback) {
        super.loadAds(adIds, count, callback);
    }
}
