/*
 * Removes a deleted theme from the manager view's grid adapter and refreshes the grid.
 */
package com.nd.hilauncherdev.theme.localtheme;

import com.nd.hilauncherdev.theme.ThemeShopSimpleTheme;

class ThemeRemoveRunnable
        implements Runnable {
    final ThemeRemoveClickListener parent;
    private final ThemeShopSimpleTheme theme;

    ThemeRemoveRunnable(ThemeRemoveClickListener parent, ThemeShopSimpleTheme theme) {
        this.parent = parent;
        this.theme = theme;
    }

    @Override
    public void run() {
        this.parent.parent.managerView.adapter.removeTheme(this.theme);
        // Must follow removeTheme so the grid redraws with the shrunk list and the shifted
        // selectedIndex.
        this.parent.parent.managerView.adapter.notifyDataSetChanged();
    }
}
