/*
 * Forwards a click on an ad view to the rate_91_layout child found inside that view, calling
 * performClick so the child's own click handling runs.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.android.launcher91.R;

import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

class PopularDuAdClickListener implements android.view.View.OnClickListener {
    private final AdHolder ad;
    final PopularDuADView view;

    PopularDuAdClickListener(final PopularDuADView view, final AdHolder ad) {
        this.view = view;
        this.ad = ad;
    }

    @Override
    public void onClick(final View v) {
        v.findViewById(R.id.rate_91_layout).performClick();
    }
}
