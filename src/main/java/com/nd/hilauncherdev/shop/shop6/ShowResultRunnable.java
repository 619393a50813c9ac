/*
 * Handles a server result whose status reports failure. With allowRetry set, it marks the view
 * loaded and shows the error layout; otherwise it only hides the secondary spinner.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;

class ShowResultRunnable implements Runnable {
    final ThemeShopNewDailyRecomment owner;

    ShowResultRunnable(ThemeShopNewDailyRecomment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.allowRetry) {
            owner.loaded = true;
            owner.waitLayout.setVisibility(View.GONE);
            owner.setErrorVisible(true);
        } else {
            owner.waitLayout2.setVisibility(View.GONE);
        }
    }
}
