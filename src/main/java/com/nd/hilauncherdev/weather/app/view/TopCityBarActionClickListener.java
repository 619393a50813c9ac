/*
 * Forwards a click on the top bar's action view to the bar's action listener, if one is set.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

class TopCityBarActionClickListener implements View.OnClickListener {

    final TopCityBarCityListener owner;

    TopCityBarActionClickListener(TopCityBarCityListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after this handler was attached still
        // receives the click.
        if (owner.bar.actionListener != null) {
            owner.bar.actionListener.onAction();
        }
    }
}
