/*
 * Background task queued by loadMascots; it runs the mascot download through
 * MascotCache.runDownload with the application context.
 */
package com.nd.hilauncherdev.menu.topmenu.cache;

import android.content.Context;

class MascotRefreshTask implements Runnable {
    final MascotCache owner;
    private final Context context;

    MascotRefreshTask(MascotCache arg1, Context arg2) {
        owner = arg1;
        context = arg2;
    }

    public void run() {
        MascotCache.runDownload(owner, context.getApplicationContext());
    }

}
