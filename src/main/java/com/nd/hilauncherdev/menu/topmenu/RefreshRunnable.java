/*
 * Timeout task posted by TopMenuItemFactory.scheduleRefresh; it sends message 8 so that an empty
 * ad row is replaced by the local shortcut row.
 */
package com.nd.hilauncherdev.menu.topmenu;

class RefreshRunnable implements Runnable {
    final TopMenuItemFactory factory;

    RefreshRunnable(TopMenuItemFactory itemFactory) {
        this.factory = itemFactory;
    }

    @Override
    public void run() {
        factory.listLayout.updateHandler.sendEmptyMessage(8);
    }
}
