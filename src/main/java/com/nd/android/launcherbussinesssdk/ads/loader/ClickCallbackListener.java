/*
 * Built by DuAdLoader.loadAd and handed to NativeLoadListener, which attaches it to each ad. Only
 * the no-argument a() acts, forwarding to the caller's onClickCallBack; the other overloads ignore
 * their arguments.
 */
package com.nd.android.launcherbussinesssdk.ads.loader;

import com.duapps.ad.b_2;
import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;

class ClickCallbackListener implements b_2 {
    private final AdBatchListener callback;
    final DuAdLoader adLoader;

    ClickCallbackListener(DuAdLoader adLoader, AdBatchListener callback) {
        this.adLoader = adLoader;
        this.callback = callback;
    }

    @Override
    public void a(com.duapps.ad.entity.a.a_2 ad) {
    }

    @Override
    public void a(com.duapps.ad.a_2 error) {
    }

    @Override
    public void a() {
        callback.onClickCallBack();
    }

}
