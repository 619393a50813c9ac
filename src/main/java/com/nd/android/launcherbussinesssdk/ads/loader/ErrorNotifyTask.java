/*
 * Posted by NativeLoadListener to the loader's handler, so the batch caller's onErrorCallBack runs
 * on that handler's thread and receives error.a().
 */
package com.nd.android.launcherbussinesssdk.ads.loader;

import com.nd.android.launcherbussinesssdk.ads.AdBatchListener;

class ErrorNotifyTask implements Runnable {
    final NativeLoadListener listener;
    private final AdBatchListener callback;
    private final com.duapps.ad.a_2 error;

    ErrorNotifyTask(NativeLoadListener listener, AdBatchListener callback, com.duapps.ad.a_2 error) {
        this.listener = listener;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onErrorCallBack(error.a());
    }
}
