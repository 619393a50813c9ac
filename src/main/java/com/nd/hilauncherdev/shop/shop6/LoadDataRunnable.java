/*
 * Runs the owner's blocking loadData off the UI thread; refresh hands it to
 * ThreadUtils.runInBackground.
 */
package com.nd.hilauncherdev.shop.shop6;

class LoadDataRunnable implements Runnable {
    final ThemeShopNewDailyRecomment owner;

    LoadDataRunnable(ThemeShopNewDailyRecomment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadData();
    }
}
