/*
 * Builds the fixed rows of the top menu list (header, footer and a local shortcut row) and runs
 * the ad timeout, a 4000 ms timer that sends message 8 unless cancelled.
 */
package com.nd.hilauncherdev.menu.topmenu;

import com.nd.hilauncherdev.menu.topmenu.model.MenuItem;
import com.nd.hilauncherdev.myphone.shortcut.ShortcutType;

import java.util.ArrayList;

class TopMenuItemFactory {
    final TopMenuListViewLayout listLayout;

    public TopMenuItemFactory(TopMenuListViewLayout layout) {
        listLayout = layout;
        // One RefreshRunnable instance is kept so that removeCallbacks in cancelRefresh can match
        // it; it removes every pending post of it, even if scheduleRefresh ran more than once.
        refreshRunnable = new RefreshRunnable(TopMenuItemFactory.this);
    }

    private Runnable refreshRunnable;

    public MenuItem createHeaderItem() {
        MenuItem item = new MenuItem();
        item.type = 6;
        return item;
    }

    public MenuItem createFooterItem() {
        MenuItem item = new MenuItem();
        item.type = 7;
        return item;
    }

    public MenuItem createShortcutItem() {
        MenuItem item = new MenuItem();
        item.isLocal = true;
        item.type = 5;
        // The four shortcuts are added in this fixed order, and isLocal keeps code 7 from ever
        // giving this row recommended ads.
        ArrayList shortcutList = new ArrayList();
        shortcutList.add(ShortcutType.THEME_SHOP.getCreator().create(
                listLayout.getContext()));
        shortcutList.add(ShortcutType.RUNNING.getCreator().create(
                listLayout.getContext()));
        shortcutList.add(ShortcutType.APP_MANAGER.getCreator().create(
                listLayout.getContext()));
        shortcutList.add(ShortcutType.POWER.getCreator().create(
                listLayout.getContext()));
        item.shortcuts = shortcutList;
        return item;
    }

    public void scheduleRefresh() {
        listLayout.updateHandler.postDelayed(refreshRunnable, 4000);
    }

    public void cancelRefresh() {
        listLayout.updateHandler.removeCallbacks(refreshRunnable);
    }
}
