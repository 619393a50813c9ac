/*
 * Handles the cancel of a city-finder dialog: it restores the add-local-city label, stops any
 * running location lookup, then dismisses the loading dialog.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.DialogInterface;

import com.bd.android.mobolauncher.R;

class CancelDismissListener implements DialogInterface.OnCancelListener {

    final ViewDrowFindCity city;

    CancelDismissListener(ViewDrowFindCity city) {
        this.city = city;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        city.addLocalText.setText(R.string.weather_view_drop_search_city_insert_local_city);
        city.cancelLocate();
        // Any exception from dismiss is swallowed, so the cancel handler itself never throws from
        // this step.
        try {
            city.loadingDialog.dismiss();
        } catch (Exception e) {
            // NOTHING
        }
    }

}
