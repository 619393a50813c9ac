/*
 * Flips the frame between day and night display on click, sets the switch label for the new mode,
 * and redraws the water drops.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

import com.bd.android.mobolauncher.R;

class DayNightToggleListener implements View.OnClickListener {

    final ViewDropWaterFrame frame;

    DayNightToggleListener(ViewDropWaterFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        frame.isDaytime = !frame.isDaytime;
        // The label names the mode now in effect: the day string when isDaytime has just become
        // true, the night string otherwise.
        frame.switchText.setText(frame.getResources().
                getString(frame.isDaytime ? R.string.weather_view_drop_water_show_day : R.string.weather_view_drop_water_show_night));
        frame.refreshDropWater();
    }
}
