/*
 * Opens the weather screen over a store filled with the given city ids and reads what it shows,
 * driving it with synthetic touch gestures. text() reads the city label from the activity and
 * every other field from the ViewFlipper's current child, so it follows the screen as it pages.
 * drag sends a down, move and up gesture: a horizontal drag pages between cities, and a vertical
 * drag pulls the page to refresh. The Fahrenheit test changes a stored unit, which backToCelsius
 * restores after every test.
 */
package com.nd.hilauncherdev.weather.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.nd.hilauncherdev.weather.provider.service.UpdateLocationWeatherService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The weather screen over the store filled from the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherMainActivityTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    /**
     * The city label sits outside the pager. Every other id is searched only in the current page,
     * because each page holds views with the same ids.
     */
    private static String text(Activity activity, int id) {
        ViewFlipper pager = (ViewFlipper) activity.findViewById(R.id.app_weather_pager);
        TextView view = (TextView) (id == R.id.activity_city_current_local ? activity.findViewById(id)
                : pager.getCurrentView().findViewById(id));
        return view.getText().toString();
    }

    private static void drag(Activity activity, float fromX, float toX, float fromY, float toY) {
        // All three events share one down time and are spaced 20 ms apart.
        long start = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // A single move at the midpoint: for example, a drag from 600 to 100 passes through 350.
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2,
                (fromY + toY) / 2, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void fling(Activity activity, float fromX, float toX) {
        // A horizontal drag at a fixed y of 300.
        drag(activity, fromX, toX, 300, 300);
    }

    @Test
    public void showsTheDefaultCitysWeatherAndForecastAndPagesToTheNextCity() throws Exception {
        // Stores two cities, and the first one is shown first.
        StoredWeather.withCities("44418", "2151330");
        Activity activity = Robolectric.setupActivity(WeatherMainActivity.class);
        assertEquals("London", text(activity, R.id.activity_city_current_local));
        assertEquals("11°", text(activity, R.id.activity_main_realtime_temp));
        assertEquals("Showers", text(activity, R.id.activity_main_realtime_top_weather));
        ViewGroup days = (ViewGroup) ((ViewFlipper) activity.findViewById(R.id.app_weather_pager)).getCurrentView()
                .findViewById(R.id.activity_main_forecast_five_details);
        // Child 1 of the five-day forecast row.
        assertEquals("5° / 10°", ((TextView) days.getChildAt(1).findViewById(R.id.activity_main_forecast_temp_range))
                .getText().toString());

        // A right-to-left drag pages to the next city, and the drag back at 506 returns to the
        // first.
        fling(activity, 600, 100);
        assertEquals("Beijing", text(activity, R.id.activity_city_current_local));
        assertEquals("3°", text(activity, R.id.activity_main_realtime_temp));
        fling(activity, 100, 600);
        assertEquals("London", text(activity, R.id.activity_city_current_local));
    }

    @Test
    public void pullingThePageDownRefreshesTheWeatherOfAllCities() throws Exception {
        StoredWeather.withCities("44418");
        Activity activity = Robolectric.setupActivity(WeatherMainActivity.class);
        shadowOf(activity.getApplication()).clearStartedServices();
        // A drag 200 px straight down at x 200, from y 250 to y 450, pulls to refresh.
        drag(activity, 200, 200, 250, 450);
        Intent update = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(UpdateLocationWeatherService.class.getName(), update.getComponent().getClassName());
        assertEquals(1, update.getIntExtra("action", 0));
        // Idling lets the tip text update after the pull.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Refreshing…", ((TextView) activity.findViewById(R.id.pull_refresh_loading_tip)).getText().toString());
    }

    @After
    public void backToCelsius() {
        // Restores the unit value that the other tests expect.
        TemperatureUnit.setUnit(2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingTheRealtimeSwitchesToFahrenheitThroughTheUpdateBroadcast() throws Exception {
        StoredWeather.withCities("44418");
        Activity activity = Robolectric.setupActivity(WeatherMainActivity.class);
        ((ViewFlipper) activity.findViewById(R.id.app_weather_pager)).getCurrentView()
                .findViewById(R.id.activity_main_realtime).performClick();
        // Running one task at a time with a limit of 500 turns a looper that never goes idle into
        // a failed assertion instead of a hang.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int task = 0; task < 500 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        assertTrue("the looper idles after the tap", looper.isIdle());
        // The first test shows London at 11°, and 11 × 9/5 + 32 = 51.8, which rounds to 52°F.
        assertEquals("52°", text(activity, R.id.activity_main_realtime_temp));
        assertEquals("52° / 43°", text(activity, R.id.temperature_high_low));
    }
}
