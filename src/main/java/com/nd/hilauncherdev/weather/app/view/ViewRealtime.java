/*
 * Inflates the current-weather panel into itself when inflation finishes, and update then fills it
 * from a WeatherInfo and the day arrays. A tap on the panel goes to RealtimeRefreshClickListener.
 * Both update and temp print "--" for any temperature outside WeatherIndexes.isValid.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.app.model.WeatherIndexes;
import com.nd.hilauncherdev.weather.app.model.WeatherInfo;
import com.nd.hilauncherdev.weather.provider.data.config.TemperatureUnit;

/**
 * The current weather: temperature, today's high and low, the weather's text and the unit in
 * use; a tap switches between °C and °F.
 */
public class ViewRealtime extends LinearLayout {
    final Context context;
    private TextView tempText;
    private TextView highLowText;
    private TextView weatherText;
    private TextView celsiusText;
    private TextView fahrenheitText;

    public ViewRealtime(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(context).inflate(R.layout.weather_view_weatherlist_realtime, this, true);
        tempText = (TextView) findViewById(R.id.activity_main_realtime_temp);
        highLowText = (TextView) findViewById(R.id.temperature_high_low);
        weatherText = (TextView) findViewById(R.id.activity_main_realtime_top_weather);
        celsiusText = (TextView) findViewById(R.id.temperature_unit_switch_celsius);
        fahrenheitText = (TextView) findViewById(R.id.temperature_unit_switch_fahrenheit);
        findViewById(R.id.activity_main_realtime).setOnClickListener(new RealtimeRefreshClickListener(this));
    }

    public void update(WeatherInfo info, WeatherIndexes indexes) {
        // A null info or the 1000 mark shows "--"; otherwise the value gets a degree sign, so 23
        // shows "23°".
        tempText.setText(info == null || !WeatherIndexes.isValid(info.getDayTemp()) ? "--" : info.getDayTemp() + "°");
        weatherText.setText(info == null ? "--" : info.getForecastText());
        // indexes must not be null; index 0 of each array is today, and the high is shown first.
        highLowText.setText(temp(indexes.getHighTemps()[0]) + " / " + temp(indexes.getLowTemps()[0]));
        // Only a unit of 2 counts as Celsius here; any other value highlights the °F label
        // instead.
        boolean celsius = TemperatureUnit.getUnit() == 2;
        // The active unit is shown fully opaque and the other is dimmed to 40%.
        celsiusText.setAlpha(celsius ? 1f : 0.4f);
        fahrenheitText.setAlpha(celsius ? 0.4f : 1f);
    }

    /**
     * Also used by ViewForecastFrame for the daily ranges, so both views format temperatures the
     * same way.
     */
    static String temp(int value) {
        return WeatherIndexes.isValid(value) ? value + "°" : "--";
    }
}
