/*
 * Passes clicks on the top city bar to the bar's click listener, looked up at click time; nothing
 * happens while it is null.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

class TopCityBarClickListener implements View.OnClickListener {

    final ViewTopCityBar bar;

    TopCityBarClickListener(ViewTopCityBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.clickListener != null) {
            bar.clickListener.onClick(v);
        }
    }
}
