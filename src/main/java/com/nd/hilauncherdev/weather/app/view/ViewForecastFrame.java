/*
 * Adds the five day rows once inflation finishes. Each setWeatherList call then fills every row's
 * date, icon and low/high range, and hands the curves their data through a pre-draw listener. Day
 * i uses today plus i days, forecast code i + 1 and temperature index i, matching the index layout
 * of WeatherIndexes.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.app.model.WeatherIndexes;
import com.nd.hilauncherdev.weather.app.util.WeatherIconLoader;

/**
 * The 5-day forecast from today: each day's date, icon and low / high, over the curves.
 */
public class ViewForecastFrame extends LinearLayout {
    ViewForecast frameView;
    ViewForecast drawer;
    private ViewGroup daysView;

    public ViewForecastFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.weather_view_weatherlist_forecast, this, true);
        ((ViewOneCube) findViewById(R.id.activity_main_forecast_view_one_cube)).setTopVisible(false);
        frameView = (ViewForecast) findViewById(R.id.activity_main_forecast);
        drawer = frameView;
        daysView = (ViewGroup) findViewById(R.id.activity_main_forecast_five_details);
        // Exactly DAYS rows are inflated, so setWeatherList can read children 0 to 4 without
        // checking.
        for (int i = 0; i < ViewForecast.DAYS; i++) {
            inflater.inflate(R.layout.weather_view_weatherlist_forecast_item, daysView, true);
        }
    }

    public void setWeatherList(WeatherIndexes data) {
        // Milliseconds in a day; adding i * day to now moves whole days ahead, so i = 2 shows the
        // date two days from now.
        long day = 24 * 3600 * 1000L;
        for (int i = 0; i < ViewForecast.DAYS; i++) {
            View item = daysView.getChildAt(i);
            ((TextView) item.findViewById(R.id.activity_main_forecast_date))
                    .setText(DateFormat.format("MM/dd", System.currentTimeMillis() + i * day));
            ((ImageView) item.findViewById(R.id.activity_main_forecast_weather_icon))
                    .setImageDrawable(WeatherIconLoader.getIcon(getContext(), data.getForecastCodes()[i + 1], false));
            ((TextView) item.findViewById(R.id.activity_main_forecast_temp_range)).setText(
                    ViewRealtime.temp(data.getLowTemps()[i]) + " / " + ViewRealtime.temp(data.getHighTemps()[i]));
        }
        // The view tree calls the pre-draw listener just before the next draw, when the curve view
        // already has its size, and the data reaches the curves through it.
        frameView.getViewTreeObserver().addOnPreDrawListener(new FrameDrawListener(this, data));
        frameView.invalidate();
    }
}
