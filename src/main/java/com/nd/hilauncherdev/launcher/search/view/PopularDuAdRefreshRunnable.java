/*
 * Calls bindLauncherAd on the given PopularDuADView when run.
 */
package com.nd.hilauncherdev.launcher.search.view;

class PopularDuAdRefreshRunnable implements Runnable {
    final PopularDuADView view;

    PopularDuAdRefreshRunnable(final PopularDuADView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.bindLauncherAd();
    }
}
