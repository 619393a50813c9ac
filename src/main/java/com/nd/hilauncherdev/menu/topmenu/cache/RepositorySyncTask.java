/*
 * Pool task queued by loadItems when a network is available; it runs syncFromServer so a later
 * load sees fresh items.
 */
package com.nd.hilauncherdev.menu.topmenu.cache;

import android.content.Context;

class RepositorySyncTask implements Runnable {
    final MenuItemRepository owner;
    private final Context context;

    RepositorySyncTask(MenuItemRepository arg1, Context arg2) {
        owner = arg1;
        context = arg2;
    }

    public void run() {
        owner.syncFromServer(context);
    }

}
