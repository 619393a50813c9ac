/*
 * Posted by SingleAdLoadListener to the loader's handler, so the AdLoadListener's onErrorCallBack
 * runs on that handler's thread and receives error.a().
 */
package com.nd.android.launcherbussinesssdk.ads.loader;

import com.nd.android.launcherbussinesssdk.ads.AdLoadListener;

class LoaderErrorTask implements Runnable {
    final SingleAdLoadListener listener;
    private final AdLoadListener callback;
    private final com.duapps.ad.a_2 error;

    LoaderErrorTask(SingleAdLoadListener listener, AdLoadListener callback, com.duapps.ad.a_2 error) {
        this.listener = listener;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onErrorCallBack(error.a());
    }
}
