/*
 * Tests two behaviours of the WeatherCityDao singleton against the server rule. The first is
 * refresh, which locates the phone again, reports to the observer and listener set up here, and
 * swaps the stored local city. The second is normalizeForecasts, which trims and orders forecast
 * windows. Each test first resets the singleton and stores London under key 44418 as the only
 * city. The refresh tests then drain the main looper until the expected number of callbacks has
 * been recorded in heard, and compare the whole callback sequence.
 */
package com.nd.hilauncherdev.weather.provider.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.data.model.ForecastWindow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The store's own rules: locating the local city again, and merging forecasts. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCityDaoTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    private Context app;
    private WeatherCityDao dao;
    /**
     * Holds every callback in arrival order: "start" from the observer, then either a city name or
     * an error text from the listener. The refresh tests compare this whole list, so an extra or
     * reordered callback fails them.
     */
    private final List<String> heard = new ArrayList<String>();

    @Before
    public void storeWithLondonAsLocalCity() throws Exception {
        // Clears the static field instance before getInstance, so this test gets a store built
        // here rather than the one a previous test filled.
        java.lang.reflect.Field instance = WeatherCityDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        dao = WeatherCityDao.getInstance(app);
        CityLocation london = CityLocation.create();
        london.setKey("44418");
        london.setCity("London");
        dao.saveCity(london);
        dao.setObserver(new WeatherObserver() {
            public void onStart() {
                heard.add("start");
            }

            // Left empty so that only onStart from the observer lands in heard, which keeps the
            // expected list at exactly two entries.
            public void onLocation(CityLocation location) {
            }
        });
        dao.setListener(new WeatherListener() {
            public void onLocation(CityLocation location) {
                heard.add(location.getCity());
            }

            public void onError(String error) {
                heard.add(error);
            }

            // Warnings are dropped, so they never count towards the number of answers refresh
            // waits for.
            public void onWarning(String warning) {
            }
        });
    }

    /**
     * Polls at most 500 times with a 10 ms sleep, about 5 s in all, idling the main looper each
     * round so callbacks posted there run. It stops as soon as heard holds the given number of
     * entries. It does not fail on timeout; the assertions that follow catch a short list. For
     * example, refresh(2) returns once "start" and one city name or error have arrived.
     */
    private void refresh(int answers) throws Exception {
        dao.refresh();
        for (int i = 0; i < 500 && heard.size() < answers; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void refreshLocatesThePhoneAgainAndReplacesTheLocalCity() throws Exception {
        // A last known GPS fix at 39.9, 116.4 is what refresh is expected to resolve to Beijing,
        // stored under key 2151330.
        Location beijing = new Location(LocationManager.GPS_PROVIDER);
        beijing.setLatitude(39.9);
        beijing.setLongitude(116.4);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, beijing);
        refresh(2);
        assertEquals(Arrays.asList("start", "Beijing"), heard);
        assertTrue(dao.isLocal(dao.findCity("2151330")));
        // London was the local city from setup, so its key being gone shows the new fix replaced
        // the local city rather than adding a second one.
        assertFalse(dao.containsCity("44418"));
    }

    @Test
    public void refreshThatCannotLocateReportsTheFailureAndKeepsTheLocalCity() throws Exception {
        // Points requests at port 1 on the loopback address. No last known location is set here,
        // so the test expects locating to fail with the listener's error text while London stays
        // the local city.
        System.setProperty(HttpRequest.SERVER_SETTING, "127.0.0.1:1");
        refresh(2);
        assertEquals(Arrays.asList("start", "Locating failed, tap to try again"), heard);
        assertTrue(dao.isLocal(dao.findCity("44418")));
    }

    private static ForecastWindow window(int daysFromToday, int dayCode) {
        ForecastWindow window = ForecastWindow.create();
        // The long literal keeps the product in long arithmetic. With int, 86400000 times 25 days
        // would exceed 2147483647 and wrap negative.
        window.setRecordTime(System.currentTimeMillis() + daysFromToday * 86400000L);
        window.setDayWeatherCode(dayCode);
        return window;
    }

    @Test
    public void normalizedForecastsKeepOneADayFromTodayTheFirstGivenWinning() {
        // The windows are dated 1, 0, -1, 0 and 2 days from now, with codes 10, 11, 20, 21 and 22.
        // The expected 11, 10, 22 drops yesterday's 20 and today's second window 21, keeping 11,
        // the first one given, and orders the survivors today, tomorrow, the day after.
        List fresh = new ArrayList(Arrays.asList(window(1, 10), window(0, 11)));
        fresh.addAll(Arrays.asList(window(-1, 20), window(0, 21), window(2, 22)));
        List normalized = dao.normalizeForecasts(fresh);
        List<Integer> codes = new ArrayList<Integer>();
        for (Object window : normalized) {
            codes.add(((ForecastWindow) window).getDayWeatherCode());
        }
        assertEquals(Arrays.asList(11, 10, 22), codes);
    }
}
