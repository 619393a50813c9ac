/*
 * loadData posts this when the first fetch returns groups. It hides both loading layouts, makes
 * the list visible and appends the groups via addItems, which rewrites data.itemList to the
 * filtered groups.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;

import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;

class ShowListRunnable implements Runnable {
    final ThemeShopNewDailyRecomment owner;
    private final ShopServerResult data;

    ShowListRunnable(ThemeShopNewDailyRecomment owner, ShopServerResult data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        owner.waitLayout.setVisibility(View.GONE);
        owner.waitLayout2.setVisibility(View.GONE);
        owner.setErrorVisible(false);
        owner.addItems(data.itemList);
    }
}
