/*
 * loadData posts this after the retry fetch returns groups. It hides both loading layouts, shows
 * the list and appends the groups through addItems, which also rewrites the result's itemList in
 * place.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;

import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;

class ShowFetchedListRunnable implements Runnable {
    final ThemeShopNewDailyRecomment owner;
    private final ShopServerResult data;

    ShowFetchedListRunnable(ThemeShopNewDailyRecomment owner, ShopServerResult data) {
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
