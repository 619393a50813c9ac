/*
 * Cancels the owning city view's options dialog when the attached view is clicked, and changes no
 * other state.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ViewDrowFindCity city;

    CancelClickListener(ViewDrowFindCity city) {
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        city.cityOptionsDialog.cancel();
    }

}
