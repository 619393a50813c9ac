/*
 * Handles the set-default option for the city at a fixed adapter position. It closes the options
 * dialog, then asks for confirmation, naming the city in the widget text. The position is passed
 * on to SetDefaultConfirmListener.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

import com.bd.android.mobolauncher.R;

class SetDefaultClickListener implements View.OnClickListener {
    final ViewDrowFindCity city;
    /**
     * Adapter position captured when the option was created; the city is looked up from it only
     * when the option is clicked.
     */
    private final int index;

    SetDefaultClickListener(final ViewDrowFindCity c, final int i) {
        this.city = c;
        this.index = i;
    }

    public void onClick(final View view) {

        city.cityOptionsDialog.cancel();

        DialogFactory.createDialog(city.context,
            city.context
                .getResources()
                .getString(R.string.weather_view_drop_city_is_set_default_city),
            String.format(
                city
                    .getResources()
                    .getString(R.string.weather_view_drop_city_is_show_in_widget),
                city.resultAdapter.getCityAt(index).getCity()),
            new SetDefaultConfirmListener(this, index),
            null).show();
    }
}
