/*
 * Drives the weather services directly and checks what they leave in a fresh WeatherCityDao, its
 * shared preferences and the shadow application. LocalCityService adds cities by key and asks for
 * their update. UpdateLocationWeatherService refreshes all cities (action 1) or one (action 2 plus
 * its key). WeatherUpdateService arms an alarm and asks for the refresh of all. Calling
 * onHandleIntent and onStart directly keeps that work on the test thread. Only
 * LocationWeatherLoader answers asynchronously, which locate handles by polling the main looper.
 */
package com.nd.hilauncherdev.weather.provider.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;
import com.nd.hilauncherdev.weather.provider.data.model.WeatherInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The weather store's services and the phone's location, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherServicesTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    private Application app;
    private WeatherCityDao dao;

    @Before
    public void emptyStore() throws Exception {
        // Resets the static singleton field so each test starts from a store built in this test.
        java.lang.reflect.Field instance = WeatherCityDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        dao = WeatherCityDao.getInstance(app);
    }

    /**
     * Reduces the stored cities to their keys in list order, so one equals check covers both which
     * cities exist and their order.
     */
    private static List<String> keys(List<CityLocation> cities) {
        List<String> keys = new ArrayList<String>();
        for (CityLocation city : cities) {
            keys.add(city.getKey());
        }
        return keys;
    }

    private void addCity(String woeid) {
        Robolectric.buildService(LocalCityService.class).create().get()
                .onHandleIntent(new Intent().putExtra("woeid", woeid));
    }

    /**
     * A null key is what the tests pass for action 1, the refresh of every city.
     */
    private void refresh(int action, String woeid) {
        Robolectric.buildService(UpdateLocationWeatherService.class).create().get()
                .onHandleIntent(new Intent().putExtra("action", action).putExtra("woeid", woeid));
    }

    @Test
    public void localCityServiceAddsTheCityOfItsKeyAndNoUnknownOne() {
        // Clears earlier recorded service starts, so the next started service read below is the
        // update request that adding this city issues.
        shadowOf(app).clearStartedServices();
        addCity("44418");
        assertEquals("London", dao.findCity("44418").getCity());
        // The display name is expected as comma-plus-space separated parts with the country
        // second; a name without that separator would throw ArrayIndexOutOfBoundsException here.
        assertEquals("United Kingdom", dao.findCity("44418").getDisplayName().toString().split(", ")[1]);
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(2, update.getIntExtra("action", 0));
        assertEquals("44418", update.getStringExtra("woeid"));

        // A key the server knows no city for must leave the list at London alone.
        addCity("999");
        assertEquals(java.util.Arrays.asList("44418"), keys(dao.getCities()));
    }

    @Test
    public void refreshServiceStoresTheWeatherOfAllCitiesThenOfOne() {
        addCity("44418");
        addCity("2151330");
        refresh(1, null);
        assertEquals(11f, dao.getCurrentWeatherMap().get("44418").getTemperatureHigh(), 0f);
        assertEquals(-7f, dao.getCurrentWeatherMap().get("2151330").getTemperatureLow(), 0f);
        assertEquals(5, dao.getForecastMap().get("2151330").size());

        // Corrupts London's stored high and drops its forecast, so only a real one-city refresh
        // can bring back the 11 degrees and the 5 forecast days checked next.
        dao.getCurrentWeatherMap().get("44418").setTemperatureHigh(40f);
        dao.getForecastMap().remove("44418");
        refresh(2, "44418");
        assertEquals(11f, dao.getCurrentWeatherMap().get("44418").getTemperatureHigh(), 0f);
        assertEquals(5, dao.getForecastMap().get("44418").size());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast carries the key of the city just refreshed.
        assertEquals("44418", sent.get(sent.size() - 1).getStringExtra("woeid"));

        // What was stored is read back.
        dao.reload();
        WeatherInfo stored = dao.getCurrentWeatherMap().get("2151330");
        assertEquals(3f, stored.getTemperatureHigh(), 0f);
        assertTrue(stored.getFetchTime() > 0);
    }

    @Test
    public void updateServiceStartedByTheAppArmsItsAlarmAndAsksForTheRefreshOfAll() {
        // The first started service recorded for the application must be WeatherUpdateService,
        // which the app starts on its own before this test runs.
        assertEquals(WeatherUpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(WeatherUpdateService.class).create().get().onStart(new Intent(), 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(UpdateLocationWeatherService.class.getName(), update.getComponent().getClassName());
        assertEquals(1, update.getIntExtra("action", 0));
        // The last update time is expected to be written under last_update_time in the
        // weather_city preferences, as a positive value.
        assertTrue(app.getSharedPreferences("weather_city", 0).getLong("last_update_time", 0) > 0);
    }

    private LocationRecord locate() throws Exception {
        // A one-element array lets the anonymous callback hand its result out, since the local it
        // captures cannot be reassigned.
        final LocationRecord[] result = new LocationRecord[1];
        LocationWeatherLoader.start(app, true, new WeatherCallback() {
            @Override
            public void onResult(LocationRecord location) {
                result[0] = location;
            }
        });
        // Waits up to 500 rounds of 10 ms, idling the main looper each round; it returns null on
        // timeout, so callers then fail on the first field they read.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void locatesByTheLastKnownLocationAndTellsTheListenersOfTheChange() throws Exception {
        final List<LocationRecord> heard = new ArrayList<LocationRecord>();
        LocationWeatherLoader.addListener(new WeatherListener() {
            @Override
            public void onLocationUpdate(LocationRecord location) {
                heard.add(location);
            }
        });
        Location beijing = new Location(LocationManager.GPS_PROVIDER);
        beijing.setLatitude(39.9);
        beijing.setLongitude(116.4);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, beijing);

        LocationRecord record = locate();
        // With a last known fix set, success method 1 and the key 2151330 in countryCode are
        // expected, and exactly one listener notification.
        assertEquals(1, record.successMethodCode);
        assertEquals("2151330", record.countryCode);
        assertEquals(1, heard.size());
        // The record must also be persisted as its own JSON under LAST_LOCATION_DATA in the
        // weatherconfigSp preferences.
        assertEquals(record.toJson(), app.getSharedPreferences("weatherconfigSp", 0).getString("LAST_LOCATION_DATA", null));
    }

    @Test
    public void locatesByTheAddressWithoutALastKnownLocation() throws Exception {
        // No last known location is set in this test, so success method 3 and London's key 44418
        // are expected instead.
        LocationRecord record = locate();
        assertEquals(3, record.successMethodCode);
        assertEquals("44418", record.countryCode);
    }
}
