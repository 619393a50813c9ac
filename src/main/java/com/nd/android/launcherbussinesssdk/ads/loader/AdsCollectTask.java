/*
 * Runs once from DuAdLoader.loadAds after its delay and reports whatever ads the per-id batch
 * listeners have added to the shared set by then.
 */
package com.nd.android.launcherbussinesssdk.ads.loader;

import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

import java.util.LinkedHashSet;

class AdsCollectTask implements Runnable {
    final DuAdLoader loader;
    private final LinkedHashSet<AdHolder> ads;
    private final AdBatchListener callback;

    AdsCollectTask(DuAdLoader loader, LinkedHashSet<AdHolder> ads, AdBatchListener callback) {
        this.loader = loader;
        this.ads = ads;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Snapshot of the shared set; ads added to it after this run never reach the callback.
        LinkedHashSet<AdHolder> results = new LinkedHashSet<AdHolder>();
        results.addAll(ads);
        // An empty snapshot gives error 3000 rather than an empty batch. This also happens when
        // loadAds got null or empty ids.
        if (results.size() == 0) {
            callback.onErrorCallBack(3000);    // 通知错误事件
        } else {
            callback.onBatchLoadCallBack(results, true);
        }
    }
}
