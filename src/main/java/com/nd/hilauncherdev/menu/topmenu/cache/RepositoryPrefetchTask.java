/*
 * Pool task queued by prefetchItems when the local store is empty; it runs syncFromServer off the
 * caller's thread.
 */
package com.nd.hilauncherdev.menu.topmenu.cache;

import android.content.Context;

class RepositoryPrefetchTask implements Runnable {
    final MenuItemRepository owner;
    private final Context context;

    RepositoryPrefetchTask(MenuItemRepository arg1, Context arg2) {
        owner = arg1;
        context = arg2;
    }

    public void run() {
        owner.syncFromServer(context);
    }

}
