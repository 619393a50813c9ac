/*
 * loadData posts this when the fetch returns null or throws. It hides the loading layout and shows
 * the error layout in place of the list.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;

class ShowErrorStateRunnable implements Runnable {
    final ThemeShopNewDailyRecomment owner;

    ShowErrorStateRunnable(ThemeShopNewDailyRecomment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.waitLayout.setVisibility(View.GONE);
        owner.setErrorVisible(true);
    }
}
