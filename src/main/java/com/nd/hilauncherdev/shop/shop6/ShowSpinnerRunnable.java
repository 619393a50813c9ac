/*
 * loadData posts this at the start of every pass that runs before reachedEnd is set, to show the
 * secondary loading layout.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;

class ShowSpinnerRunnable implements Runnable {
    final ThemeShopNewDailyRecomment owner;

    ShowSpinnerRunnable(ThemeShopNewDailyRecomment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.waitLayout2.setVisibility(View.VISIBLE);
    }
}
