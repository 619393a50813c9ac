package com.nd.hilauncherdev.weather.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.weather.provider.data.config.TemperatureUnit;
import com.nd.hilauncherdev.weather.provider.service.StoredWeather;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The weather screen over the store filled from the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherMainActivityTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    private static String text(Activity activity, int id) {
        ViewFlipper pager = (ViewFlipper) activity.findViewById(R.id.app_weather_pager);
        TextView view = (TextView) (id == R.id.activity_city_current_local ? activity.findViewById(id)
                : pager.getCurrentView().findViewById(id));
        return view.getText().toString();
    }

    private static void fling(Activity activity, float fromX, float toX) {
        long start = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void showsTheDefaultCitysWeatherAndForecastAndPagesToTheNextCity() throws Exception {
        StoredWeather.withCities("44418", "2151330");
        Activity activity = Robolectric.setupActivity(WeatherMainActivity.class);
        assertEquals("London", text(activity, R.id.activity_city_current_local));
        assertEquals("11°", text(activity, R.id.activity_main_realtime_temp));
        assertEquals("Showers", text(activity, R.id.activity_main_realtime_top_weather));
        ViewGroup days = (ViewGroup) ((ViewFlipper) activity.findViewById(R.id.app_weather_pager)).getCurrentView()
                .findViewById(R.id.activity_main_forecast_five_details);
        assertEquals("5° / 10°", ((TextView) days.getChildAt(1).findViewById(R.id.activity_main_forecast_temp_range))
                .getText().toString());

        fling(activity, 600, 100);
        assertEquals("Beijing", text(activity, R.id.activity_city_current_local));
        assertEquals("3°", text(activity, R.id.activity_main_realtime_temp));
        fling(activity, 100, 600);
        assertEquals("London", text(activity, R.id.activity_city_current_local));
    }

    @After
    public void backToCelsius() {
        TemperatureUnit.setUnit(2);
    }

    @Test
    public void tappingTheRealtimeSwitchesToFahrenheitThroughTheUpdateBroadcast() throws Exception {
        StoredWeather.withCities("44418");
        Activity activity = Robolectric.setupActivity(WeatherMainActivity.class);
        ((ViewFlipper) activity.findViewById(R.id.app_weather_pager)).getCurrentView()
                .findViewById(R.id.activity_main_realtime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("52°", text(activity, R.id.activity_main_realtime_temp));
        assertEquals("52° / 43°", text(activity, R.id.temperature_high_low));
    }
}
