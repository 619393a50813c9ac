/*
 * loadData posts this before its retry fetch, so the full loading layout shows and the error
 * layout stays hidden while the second request runs.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
    final ThemeShopNewDailyRecomment owner;

    ShowLoadingRunnable(ThemeShopNewDailyRecomment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.waitLayout.setVisibility(View.VISIBLE);
        owner.errorLayout.setVisibility(View.GONE);
    }
}
