/*
 * Shows a long toast with the stored context and message when run, so that a toast can be handed
 * around as a Runnable.
 */
package com.nd.hilauncherdev.myphone.wallpapercache;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    final MyPhoneManager cache;
    private final Context context;
    private final String message;

    ToastRunnable(MyPhoneManager cache, Context context, String message) {
        this.cache = cache;
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
    }
}
