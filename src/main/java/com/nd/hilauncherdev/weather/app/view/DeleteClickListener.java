/*
 * Handles the delete option for the city at a fixed adapter position. It closes the options
 * dialog, then asks for confirmation with the city's name filled into the delete text. The same
 * position is passed on to DeleteConfirmListener.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

import com.bd.android.mobolauncher.R;

class DeleteClickListener implements View.OnClickListener {
    final ViewDrowFindCity city;
    /**
     * Position in resultAdapter, captured when the option was built. If the list reloads before
     * the click, it names whatever city sits there at that point.
     */
    private final int index;

    DeleteClickListener(final ViewDrowFindCity c, final int i) {
        this.city = c;
        this.index = i;
    }

    public void onClick(final View view) {

        city.cityOptionsDialog.cancel();

        DialogFactory.createDialog(
            city.context,
            city.context
                .getResources()
                .getString(R.string.weather_view_drop_city_delete_tip),
            String
                .format(
                    city
                        .getResources()
                        .getString(
                            R.string.weather_view_drop_city_delete_text),
                    city.resultAdapter.getCityAt(index).getCity()),
            new DeleteConfirmListener(this, index), null).show();
    }
}
