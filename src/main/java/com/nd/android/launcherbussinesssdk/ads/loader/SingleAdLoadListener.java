/*
 * Listener for DuAdLoader.loadAdWithCallback. One-argument a reports a single AdHolder, b reports
 * a click, and two-argument a reports errors through a LoaderErrorTask posted to the loader's
 * handler.
 */
package com.nd.android.launcherbussinesssdk.ads.loader;

import com.duapps.ad.c_2;
import com.nd.android.launcherbussinesssdk.ads.AdLoadListener;
import com.nd.android.launcherbussinesssdk.ads.model.AdCodeChecker;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.android.launcherbussinesssdk.ads.model.DuAdAdapter;

/**
 * 广告数据回调处理
 */
class SingleAdLoadListener implements c_2 {
    private final AdLoadListener callback;
    final DuAdLoader loader;

    SingleAdLoadListener(DuAdLoader loader, AdLoadListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void a(com.duapps.ad.e ad, com.duapps.ad.a_2 error) {
        // Errors failing isRetryable are dropped, leaving the caller with no callback for this
        // request.
        if (AdCodeChecker.isRetryable(error.a())) {
            loader.handler.post(new LoaderErrorTask(this, callback, error));  // 发送错误事件
        }
    }

    @Override
    public void b(com.duapps.ad.e ad) {
        callback.onClickCallBack();
    }

    @Override
    public void a(com.duapps.ad.e ad) {     // 广告加载成功
        // Delivered directly rather than through the handler, so success and error can reach the
        // caller on different threads.
        AdHolder adHolder = new AdHolder(new DuAdAdapter(ad));
        callback.onLoadCallBack(adHolder, true);
    }
}
