/*
 * Inflates the bar's own layout into itself once its XML has been inflated, and keeps the city
 * name, action icon, background button and time views in package fields. The shared click and city
 * listener objects are built with this bar and reach those fields. showCity hands the key to the
 * city listener. refreshBar stamps the current time and posts the edit-mode update. The click and
 * action listeners only take effect after they are set, so a caller sets them before the user can
 * tap.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;

/**
 * The bar over the weather pages: the shown city (with the locate action for the local city)
 * and the button to the city search screen.
 */
public class ViewTopCityBar extends RelativeLayout {
    TextView cityName;
    View actionView;
    ImageView backgroundView;
    private TextView timeView;
    View.OnClickListener clickListener;
    CityActionListener actionListener;
    /**
     * Built when the field is initialized, before onFinishInflate, so the child views it reaches
     * stay null until inflation has run.
     */
    private final CityChangeListener cityListener = new TopCityBarCityListener(this);

    public ViewTopCityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is true, so the layout's views become children of this bar, and
        // findViewById below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.weather_view_top_city_bar, this, true);
        cityName = (TextView) findViewById(R.id.activity_city_current_local);
        actionView = findViewById(R.id.activity_city_current_local_icon);
        backgroundView = (ImageView) findViewById(R.id.activity_select_city_btn);
        timeView = (TextView) findViewById(R.id.activity_city_current_time);
        // Only the background image reacts to taps; the click listener reads clickListener when
        // the tap happens, so a listener set later still applies.
        backgroundView.setOnClickListener(new TopCityBarClickListener(this));
    }

    public void setOnCityClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setCityActionListener(CityActionListener listener) {
        actionListener = listener;
    }

    /** Shows the city stored under this key. */
    public void showCity(String key) {
        cityListener.onCityChanged(key);
    }

    void refreshBar() {
        // For example, 7 March at 14:05 shows as "03-07 14:05", using the device's time zone.
        timeView.setText(DateFormat.format("MM-dd HH:mm", System.currentTimeMillis()));
        // Posted, so the update runs on the UI thread after the current layout pass and not in the
        // middle of it.
        post(new TopCityBarEditModeUpdater(this));
    }
}
