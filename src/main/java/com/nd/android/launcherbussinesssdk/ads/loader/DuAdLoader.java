/*
 * Maps the AdLoader calls onto request objects, with init required first because every load path
 * reads the stored context and error reporting uses the stored handler. A null context makes these
 * paths throw NullPointerException. Single-id loads pass results to NativeLoadListener or
 * SingleAdLoadListener, which call back directly on success and post error tasks to the handler.
 * loadAds instead builds one request per id feeding a shared set, then posts AdsCollectTask to
 * report that set after a fixed 6000 ms delay. preloadAds and showAds attach no listener, so the
 * caller hears nothing back from them.
 */
package com.nd.android.launcherbussinesssdk.ads.loader;

import android.content.Context;
import android.os.Handler;

import com.duapps.ad.c.b_2;
import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;
import com.nd.android.launcherbussinesssdk.ads.AdLoadListener;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

import java.util.LinkedHashSet;

/**
 * 基于com.duapps.ad广告SDK的加载器
 */
public class DuAdLoader extends AdLoader {
    /**
     * Package-private so the listeners can post error tasks to it; loadAds also posts its delayed
     * collection here.
     */
    Handler handler;
    private Context context;

    @Override
    public void init(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;

        // Fixed JSON with native and list arrays of pid/fbids entries, given to the SDK together
        // with the context.
        String json =
                "{\"native\":[{\"pid\":\"10461\",\"fbids\":[\"YOUR_FB_PLACEMENT_ID\"]},{\"pid\":\"10510\",\"fbids\":[\"YOUR_FB_PLACEMENT_ID\"]},{\"pid\":\"10846\",\"fbids\":[\"YOUR_FB_PLACEMENT_ID\"]},{\"pid\":\"11236\",\"fbids\":[\"YOUR_FB_PLACEMENT_ID\"]},{\"pid\":\"11440\",\"fbids\":[\"YOUR_FB_PLACEMENT_ID\"]},{\"pid\":\"10771\",\"fbids\":[\"YOUR_FB_PLACEMENT_ID\"]}],\"list\":[{\"pid\": \"10622\",\"fbids\": \"xxx_xxx\"},{\"pid\":\"10623\",\"fbids\": \"xxx_xxx\"},{\"pid\":\"10624\",\"fbids\": \"xxx_xxx\"},{\"pid\":\"10617\",\"fbids\": \"xxx_xxx\"},{\"pid\":\"10618\",\"fbids\": \"YOUR_FB_PLACEMENT_ID\"},{\"pid\":\"10619\",\"fbids\": \"xxx_xxx\"},{\"pid\":\"10620\",\"fbids\": \"xxx_xxx\"},{\"pid\":\"10621\",\"fbids\": \"xxx_xxx\"},{\"pid\":\"10625\",\"fbids\": \"xxx_xxx\"},{\"pid\":\"10626\",\"fbids\": \"xxx_xxx\"},{\"pid\":\"11335\",\"fbids\": \"YOUR_FB_PLACEMENT_ID\"},{\"pid\":\"11527\",\"fbids\": \"YOUR_FB_PLACEMENT_ID\"}]}";
        com.duapps.ad.base.a_2.a(context, json);
    }

    @Override
    public void loadAd(final int adId, int count, final AdBatchListener callback) {
        // All results for adId arrive in one NativeLoadListener call, which wraps them, attaches
        // the click listener below to each ad and reports the batch.
        b_2 requestCountPolicy = new b_2(context.getApplicationContext(), adId, count);

        // 点击回调
        final ClickCallbackListener clickListener = new ClickCallbackListener(this, callback);
        requestCountPolicy.a(new NativeLoadListener(this, clickListener, callback));
        requestCountPolicy.a();
    }

    @Override
    public void loadAdWithCallback(int adId, int count, final AdLoadListener listener) {
        // SingleAdLoadListener reports success as one AdHolder, and clicks go to the same
        // AdLoadListener.
        com.duapps.ad.e req = new com.duapps.ad.e(context.getApplicationContext(), adId, count);
        req.a(new SingleAdLoadListener(this, listener));
        req.d();
    }

    @Override
    public void loadAds(int[] adIds, int count, AdBatchListener callback) {
        // Shared by every per-id listener and by the delayed AdsCollectTask. Insertion order is
        // kept, and holders equal under AdHolder.equals are stored once. Ads arriving after 6000
        // ms are never reported.
        LinkedHashSet<AdHolder> totalAds = new LinkedHashSet<>();

        // Per-id errors are dropped by NativeBatchLoadListener, so the only failure the caller can
        // see is error 3000 from AdsCollectTask. That error is still sent after 6000 ms when adIds
        // is null or empty.
        loadAdsInto(adIds, count, callback, totalAds);

        // 延时汇总已加载的广告
        handler.postDelayed(new AdsCollectTask(this, totalAds, callback), 6000L);
    }


    /**
     * Each id gets its own request and its own click listener, but all add into totalAds, so an id
     * that yields fewer ads simply contributes fewer entries.
     */
    private void loadAdsInto(int[] adIds, int count, AdBatchListener callback, LinkedHashSet<AdHolder> totalAds) {
        if (adIds == null || adIds.length == 0) return;

        for (int i = 0; i < adIds.length; i++) {
            int adId = adIds[i];

            b_2 requestCountPolicy = new b_2(context.getApplicationContext(), adId, count);
            NativeClickCallbackListener clickListener = new NativeClickCallbackListener(this, callback);
            com.duapps.ad.c.a_2 lv = new NativeBatchLoadListener(this, clickListener, totalAds);
            requestCountPolicy.a(lv);
            requestCountPolicy.a();
        }
    }

    @Override
    public void preloadAds(int[] adIds, int[] counts) {
        // counts[i] pairs with adIds[i], so counts must be at least as long as adIds or
        // ArrayIndexOutOfBoundsException is thrown. Null or empty adIds returns before context is
        // touched.
        if (adIds == null || adIds.length == 0) return;

        for (int i = 0; i < adIds.length; i++) {
            int adId = adIds[i];

            new com.duapps.ad.e(context.getApplicationContext(), adId, counts[i]).a();
        }
    }

    @Override
    public void showAds(int[] adIds, int[] counts) {
        // Same pairing rule as preloadAds: counts must be at least as long as adIds.
        if (adIds == null || adIds.length == 0) return;

        for (int i = 0; i < adIds.length; i++) {
            int adId = adIds[i];

            b_2 requestCountPolicy = new b_2(context.getApplicationContext(), adId, counts[i]);
            requestCountPolicy.b();
        }
    }
}
