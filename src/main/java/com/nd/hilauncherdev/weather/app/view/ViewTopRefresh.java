/*
 * Inflates its tip layout into itself and makes the whole strip clickable. A tap starts a refresh
 * of every city through the store and shows the refreshing text. onUpdated later replaces that
 * text with the time of the update.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;

/**
 * The refresh strip above the weather pages: a tap, or a page pulled down, asks for new weather
 * of all cities; it tells when the weather last came.
 */
public class ViewTopRefresh extends LinearLayout implements View.OnClickListener {
    TextView textView;

    public ViewTopRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is true, so the tip text becomes a child of this strip.
        LayoutInflater.from(getContext()).inflate(R.layout.weather_view_top_pull_refresh_item, this, true);
        textView = (TextView) findViewById(R.id.pull_refresh_loading_tip);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The store starts the refresh service and, for the local city, locating; the store does
        // that work, not the UI.
        WeatherCityDao.getInstance(getContext()).refresh();
        // Posting lets the text change run on the UI thread after the click has been handled.
        post(new TopRefreshTextUpdater(this, getResources().getString(R.string.weather_refreshing)));
    }

    /** The weather was updated just now. */
    public void onUpdated() {
        // View.post lets callers on other threads use this while the view is attached; 9:05 shows
        // as "09:05" inside the weather_updated_at string.
        post(new TopRefreshTextUpdater(this, getResources().getString(R.string.weather_updated_at,
                DateFormat.format("HH:mm", System.currentTimeMillis()))));
    }
}
