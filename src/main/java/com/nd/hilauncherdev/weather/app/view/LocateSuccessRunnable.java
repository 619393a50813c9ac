/*
 * Carries a located city to the main thread, reaching the search view through the owner chain of
 * its LocateRunnable.
 */
package com.nd.hilauncherdev.weather.app.view;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

/**
 * Hides loading and reports the located city to the listener. LocateRunnable posts it through the
 * view's handler.
 */
class LocateSuccessRunnable implements Runnable {

    final LocateRunnable parent;
    private final CityLocation location;

    LocateSuccessRunnable(final LocateRunnable lookupRunnable, final CityLocation location) {
        this.parent = lookupRunnable;
        this.location = location;
    }

    public void run() {
        // Loading is hidden before the listener check, so it is cleared even when no listener is
        // set.
        parent.owner.city.hideLoading();
        if (parent.owner.city.cityListener != null) {
            parent.owner.city.cityListener.onCitySelected(location);
        }
    }
}
