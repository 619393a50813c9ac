/*
 * loadData posts this when the retry fetch also returns no groups. It hides the loading layout and
 * swaps the list for the error layout.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;

class ShowEmptyStateRunnable implements Runnable {
    final ThemeShopNewDailyRecomment owner;

    ShowEmptyStateRunnable(ThemeShopNewDailyRecomment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.waitLayout.setVisibility(View.GONE);
        owner.setErrorVisible(true);
    }
}
