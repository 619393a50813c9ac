/*
 * Removes one theme from the owning view's adapter and redraws the grid. UninstallClickListener
 * posts it to the owner's handler after a delete, so the list changes on the handler's thread.
 */
package com.nd.hilauncherdev.theme.localtheme;

import com.nd.hilauncherdev.theme.data.ThemeItem;

class AfterDeleteRunnable
        implements Runnable {
    final UninstallClickListener parent;
    private final ThemeItem theme;

    AfterDeleteRunnable(UninstallClickListener uninstallclicklistener, ThemeItem t) {
        parent = uninstallclicklistener;
        theme = t;
    }

    public void run() {
        // Removal goes first so that notifyDataSetChanged redraws from the shortened list and a
        // corrected selectedIndex.
        parent.parent.owner.adapter.removeTheme(theme);
        parent.parent.owner.adapter.notifyDataSetChanged();
    }
}
