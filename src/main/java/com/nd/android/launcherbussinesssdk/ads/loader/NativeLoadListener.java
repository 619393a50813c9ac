/*
 * Listener for DuAdLoader.loadAd. On success it wraps non-null ads as AdHolders with the click
 * listener attached and hands the caller one set, on the thread that called a(List). On error it
 * posts an ErrorNotifyTask to the loader's handler.
 */
package com.nd.android.launcherbussinesssdk.ads.loader;

import com.duapps.ad.b_2;
import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;
import com.nd.android.launcherbussinesssdk.ads.model.AdCodeChecker;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.android.launcherbussinesssdk.ads.model.DuAdAdapter;

import java.util.LinkedHashSet;
import java.util.List;

class NativeLoadListener implements com.duapps.ad.c.a_2 {
    private final AdBatchListener callback;
    private final b_2 clickListener;
    com.duapps.ad.entity.a.a_2 ad;
    final DuAdLoader loader;

    NativeLoadListener(DuAdLoader loader, b_2 clickListener, AdBatchListener callback) {
        this.loader = loader;
        this.clickListener = clickListener;
        this.callback = callback;
    }

    @Override
    public void a(List list) {
        LinkedHashSet<AdHolder> ads = new LinkedHashSet<AdHolder>();
        for (int i = 0; i < list.size(); i++) {
            ad = (com.duapps.ad.entity.a.a_2) list.get(i);

            if (ad != null) {
                ad.a(clickListener);

                AdHolder adHolder = new AdHolder(new DuAdAdapter(ad));
                ads.add(adHolder);
            }
        }
        // Called even when the list is empty or all null, so this path can deliver an empty set,
        // unlike the 3000 error of loadAds.
        callback.onBatchLoadCallBack(ads, true);
    }

    @Override
    public void a(com.duapps.ad.a_2 error) {
        // When isRetryable is false, the caller gets neither a batch nor an error for this
        // request.
        if (AdCodeChecker.isRetryable(error.a())) {
            loader.handler.post(new ErrorNotifyTask(this, callback, error));   // 发送错误事件
        }
    }
}
