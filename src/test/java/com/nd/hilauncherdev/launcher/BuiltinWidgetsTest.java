/*
 * Starts the Launcher with a prepared weather store and the replacement server, then picks widgets
 * by screen and cell. Rendering is checked by pixels: rendered waits for the widget's image, and
 * showsTemperature redraws the text as the skin's temperature item would and compares it with that
 * image. The tests also check that the refresh and city buttons start the weather service and
 * screen, and that the clock repaints on time changes and opens the alarms.
 */
package com.nd.hilauncherdev.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.AlarmClock;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.weather.app.WeatherMainActivity;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.service.StoredWeather;
import com.nd.hilauncherdev.weather.provider.service.UpdateLocationWeatherService;
import com.nd.hilauncherdev.weather.widget.render.LayoutItem;
import com.nd.hilauncherdev.weather.widget.render.SkinParser;
import com.nd.hilauncherdev.widget.analogclock.AnalogClock;
import com.nd.hilauncherdev.widget.weather.ViewDesktopWidgetSkin4x1;
import com.nd.hilauncherdev.widget.weather.ViewDesktopWidgetSkin4x2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

/** The desktop's own widgets placed by the provider's first fill: the weather widgets and the analog clock. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuiltinWidgetsTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    private static View cell(Launcher launcher, int screen, int x, int y) {
        // The screen index picks the workspace page; x and y are cell coordinates on it.
        return launcher.getWorkspace().getScreenLayout(screen).getViewAt(x, y);
    }

    private static Bitmap rendered(View widget) throws Exception {
        ImageView image = (ImageView) widget.findViewById(R.id.view_weather_widget_iv);
        // Polls up to 500 × 10 ms, about 5 s of real time, and idles the looper each round so that
        // images posted by worker threads are applied. If the image is still empty afterwards, the
        // cast or getBitmap fails.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** Whether each pixel that the text fully covers, drawn as the skin's temperature item, has its color. */
    private static boolean showsTemperature(Bitmap bitmap, String text) throws Exception {
        SkinParser skin = new SkinParser();
        // Parses the bundled default skin for the widget_panda_4x1 layout to get the position,
        // size and color of its text items.
        skin.parse(RuntimeEnvironment.getApplication().getAssets().open("weather/skins/default/skin.xml"), "",
                "widget_panda_4x1");
        LayoutItem item = null;
        for (LayoutItem candidate : skin.getTextItems()) {
            // Keeps the last text item whose template starts with the temperature key. If none
            // matches, item stays null and the code below throws NullPointerException.
            item = candidate.template.startsWith("$nd_weather_temp_now") ? candidate : item;
        }
        Bitmap expected = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint paint = new TextPaint(1);
        paint.density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // Forces full alpha, since the skin's color may be stored without an alpha channel.
        paint.setColor(0xFF000000 | item.textColor);
        paint.setTextSize(item.textSize);
        new Canvas(expected).drawText(text, item.x, item.y, paint);
        int covered = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only pixels fully covered by the text count. Anti-aliased edges blend with the
                // background, so their color varies.
                if (Color.alpha(expected.getPixel(x, y)) == 255) {
                    covered++;
                    // Any fully covered pixel with a different color means the text is not there.
                    if (bitmap.getPixel(x, y) != (0xFF000000 | item.textColor)) {
                        return false;
                    }
                }
            }
        }
        // Requires more than 20 covered pixels, so text that draws almost nothing cannot pass by
        // default.
        return covered > 20;
    }

    @Test
    public void freshLauncherHoldsTheWeatherWidgetAndTheClockBesideHomeAndTheWidgetRefreshesAndOpensTheScreen() throws Exception {
        // Prepares stored weather for city key 44418.
        StoredWeather.withCities("44418");
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // Screen 0, cell (0,1) holds the 4x1 widget; screen 2 holds the 4x2 widget at (0,0) and
        // the clock at (0,2).
        View widget = cell(launcher, 0, 0, 1);
        assertTrue(widget instanceof ViewDesktopWidgetSkin4x1);
        assertTrue(cell(launcher, 2, 0, 0) instanceof ViewDesktopWidgetSkin4x2);
        assertTrue(cell(launcher, 2, 0, 2) instanceof AnalogClock);

        Bitmap bitmap = rendered(widget);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY); // the server's daytime shows the high, night the low
        // At 14:00 the test expects "11°", and at 20:00 it expects "6°".
        assertTrue(showsTemperature(bitmap, hour >= 6 && hour < 18 ? "11°" : "6°"));
        // A neighboring number must not match, which shows the pixel test tells digits apart.
        assertTrue(!showsTemperature(bitmap, "12°"));

        // Cleared so that the next started service can only be the one started by the refresh
        // click.
        shadowOf(launcher.getApplication()).clearStartedServices();
        widget.findViewById(R.id.widget_refresh).performClick();
        assertEquals(UpdateLocationWeatherService.class.getName(),
                shadowOf(launcher.getApplication()).getNextStartedService().getComponent().getClassName());
        widget.findViewById(R.id.widget_weather_city_icon).performClick();
        assertEquals(WeatherMainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCityWithoutWeatherShowsDashes() throws Exception {
        // Starts from an empty store and adds one city with no weather data.
        WeatherCityDao dao = StoredWeather.emptyStore();
        CityLocation city = CityLocation.create();
        city.setKey("1");
        city.setCity("Nowhere");
        dao.addCity(city);
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // A city without weather shows dashes in place of the number.
        assertTrue(showsTemperature(rendered(cell(launcher, 0, 0, 1)), "--°"));
    }

    @Test
    public void analogClockRedrawsOnTimeChangesAndATapOpensTheAlarms() {
        // A system app that handles SHOW_ALARMS with the DEFAULT category, for the clock's tap to
        // resolve to.
        ComponentName alarms = Apps.install("com.example.clock", "com.example.clock.Alarms", "Clock", true,
                AlarmClock.ACTION_SHOW_ALARMS, Intent.CATEGORY_DEFAULT);
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        View clock = cell(launcher, 2, 0, 2);
        // Cleared so that only a redraw caused by the broadcast counts.
        shadowOf(clock).clearWasInvalidated();
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        // Delivers the queued broadcast to the clock's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(clock).wasInvalidated());

        clock.performClick();
        assertEquals(alarms, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
