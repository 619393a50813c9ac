/*
 * A Runnable that calls finishSwitch on the given MyPhoneManager with the captured context,
 * handler and mode, so that this step can be handed to other code and run later.
 */
package com.nd.hilauncherdev.myphone.wallpapercache;

import android.content.Context;
import android.os.Handler;

class CacheFallbackTask implements Runnable {

    final MyPhoneManager cache;
    private final Context context;
    private final Handler handler;
    private final int mode;

    CacheFallbackTask(MyPhoneManager cache, Context context, Handler handler, int mode) {
        this.cache = cache;
        this.context = context;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public void run() {
        this.cache.finishSwitch(this.context, this.handler, this.mode);
    }
}
