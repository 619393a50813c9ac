/*
 * Runs on the view's handler after LocateRunnable fails to find a city. It shows the
 * locating-failure text in place of the local-city prompt and hides the loading indicator.
 */
package com.nd.hilauncherdev.weather.app.view;

import com.bd.android.mobolauncher.R;

class LocateFailureRunnable implements Runnable {

    final LocateRunnable parent;

    LocateFailureRunnable (final LocateRunnable lookupRunnable) {
        this.parent = lookupRunnable;
    }

    public void run() {
        parent.owner.city.addLocalText.setText(R.string.weather_view_drop_city_tip_locating_failure);
        parent.owner.city.hideLoading();
    }
}
