/*
 * Receives ad load, failure and click results for a PopularDuADView. Both load and error first
 * cancel the view's pending hideRunnable. A loaded ad is bound through the view's handler unless
 * the view is already destroyed. An error falls back to bindLauncherAd.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.util.Log;

import com.nd.android.launcherbussinesssdk.ads.AdLoadListener;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;

class PopularDuAdCallback implements AdLoadListener {
    final PopularDuADView view;

    PopularDuAdCallback(final PopularDuADView view) {
        this.view = view;
    }

    @Override
    public void onLoadCallBack(final AdHolder ad, final boolean isAutoPlay) {
        view.handler.removeCallbacks(view.hideRunnable);
        if (view.destroyed) {
            return;
        }

        view.handler.post(new PopularDuAdLoadRunnable(this, ad));
        view.reportEvent(2);
    }

    @Override
    public void onErrorCallBack(final int errorCode) {
        view.handler.removeCallbacks(view.hideRunnable);
        // 广告加载失败
        view.bindLauncherAd();
    }

    @Override
    public void onClickCallBack() {
        // The ad config is marked as clicked before the click is reported.
        view.adConfig.setClicked(true);
        view.reportEvent(3);
        HiAnalytics.submitEvent(view.context, 61700202, "1");
        Log.i("janedoe", "onClickCallBack");
    }
}
