/*
 * Drives the city search screen against the replacement server's city list, the city store and the
 * screen's dialogs. emptyStore clears the static singletons of WeatherCityDao and CommonToast
 * before each test, so every test starts with a fresh store and no toast left from before. search
 * types into the box and polls until results or a toast arrive, because lookups finish off the
 * main thread. Long-press menus and confirm dialogs are worked through click(), which idles the
 * looper after each button press.
 */
package com.nd.hilauncherdev.weather.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.weather.app.view.CommonToast;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The city search screen against the replacement server's cities. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSearchCityActivityTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    private WeatherCityDao dao;

    @Before
    public void emptyStore() throws Exception {
        for (Class<?> type : new Class<?>[]{WeatherCityDao.class, CommonToast.class}) {
            // CommonToast keeps its static instance in "toast", and the dao keeps its in
            // "instance".
            java.lang.reflect.Field field = type.getDeclaredField(type == CommonToast.class ? "toast" : "instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // A fresh dao for this test, built after the reset above.
        dao = WeatherCityDao.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls for up to 500 × 10 ms = 5 s, idling the main looper between checks.
     */
    private static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 500 && !check.done(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private interface Check {
        boolean done();
    }

    /**
     * The adapter's items are CityLocation objects, and this reads each one's city name.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((CityLocation) list.getAdapter().getItem(i)).getCity());
        }
        return names;
    }

    private static ListView search(Activity activity, String text) throws Exception {
        final ListView list = (ListView) activity.findViewById(R.id.lvAssociateResult);
        ((EditText) activity.findViewById(R.id.etSearch)).setText(text);
        waitFor(new Check() {
            public boolean done() {
                // Either outcome ends the wait: a search that cannot reach the network yields a
                // toast and no rows.
                return list.getAdapter().getCount() > 0 || ShadowToast.getLatestToast() != null;
            }
        });
        return list;
    }

    /**
     * Builds the row at this position from the adapter and returns its child with the given id.
     */
    private static View row(ListView list, int position, int id) {
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static void click(Dialog dialog, int id) {
        dialog.getWindow().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchListsMatchingCitiesWhoseIconAddsOrRemovesThem() throws Exception {
        Activity activity = Robolectric.setupActivity(WeatherSearchCityActivity.class);
        ListView list = search(activity, "lon");
        // "lon" matches these three cities, in the order the server returns them.
        assertEquals(Arrays.asList("London", "Londrina", "Barcelona"), names(list));

        // Clicking London's icon adds 44418 to the store, and clicking it again removes it.
        row(list, 0, R.id.find_city_result_right_icon).performClick();
        assertTrue(dao.containsCity("44418"));
        row(list, 0, R.id.find_city_result_right_icon).performClick();
        assertFalse(dao.containsCity("44418"));

        // An item click on row 1 (Londrina, 455867) adds the city, returns its woeid as the result
        // and finishes the screen.
        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        assertTrue(dao.containsCity("455867"));
        assertTrue(activity.isFinishing());
        assertEquals("455867", shadowOf(activity).getResultIntent().getStringExtra("woeid"));
    }

    @Test
    public void longPressSetsTheDefaultAndDeletesAfterConfirming() {
        // Adds the cities straight to the store. With no search text, the list shows the stored
        // cities in the order they were added.
        for (String name : new String[]{"London", "Beijing"}) {
            CityLocation city = CityLocation.create();
            city.setKey(name);
            city.setCity(name);
            dao.addCity(city);
        }
        Activity activity = Robolectric.setupActivity(WeatherSearchCityActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.lvAssociateResult);
        assertEquals(Arrays.asList("London", "Beijing"), names(list));

        // A long press on row 1, Beijing, opens its menu, and the set-default entry then asks for
        // confirmation.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        click(ShadowDialog.getLatestDialog(), R.id.popup_window_set_default_city);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Show Beijing in the weather widget?",
                ((TextView) confirm.findViewById(R.id.common_dialog_content)).getText().toString());
        click(confirm, R.id.common_dialog_right_button);
        assertTrue(dao.isDefault(dao.findCity("Beijing")));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(ShadowDialog.getLatestDialog(), R.id.popup_window_delete_city);
        // The left button cancels the delete, so London stays in the store.
        click(ShadowDialog.getLatestDialog(), R.id.common_dialog_left_button);
        assertTrue(dao.containsCity("London"));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(ShadowDialog.getLatestDialog(), R.id.popup_window_delete_city);
        // This time the right button confirms the delete.
        click(ShadowDialog.getLatestDialog(), R.id.common_dialog_right_button);
        assertEquals(Arrays.asList("Beijing"), names(list));
        assertFalse(dao.containsCity("London"));
    }

    @Test
    public void addLocalCityLocatesThePhoneAndSavesItsCity() throws Exception {
        // A GPS fix near Beijing, which the lookup resolves to woeid 2151330.
        Location beijing = new Location(LocationManager.GPS_PROVIDER);
        beijing.setLatitude(39.9);
        beijing.setLongitude(116.4);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, beijing);
        final Activity activity = Robolectric.setupActivity(WeatherSearchCityActivity.class);

        activity.findViewById(R.id.find_city_add_local).performClick();
        // Waits up to 5 s for the screen to finish once the located city has been saved.
        waitFor(new Check() {
            public boolean done() {
                return activity.isFinishing();
            }
        });
        assertTrue(dao.isLocal(dao.findCity("2151330")));
        assertEquals("2151330", shadowOf(activity).getResultIntent().getStringExtra("woeid"));
    }

    @Test
    public void offlineSearchShowsTheNetworkTipAndBackWithoutCitiesLeavesOnTheSecondPress() throws Exception {
        // Points HttpRequest at port 1 on loopback, where the search request cannot connect.
        System.setProperty(HttpRequest.SERVER_SETTING, "127.0.0.1:1");
        Activity activity = Robolectric.setupActivity(WeatherSearchCityActivity.class);
        ListView list = search(activity, "lon");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("Network unavailable, please check your connection", toastText());
        assertEquals(0, dao.getCityCount());

        ((EditText) activity.findViewById(R.id.etSearch)).setText("");
        // With the search text cleared and no stored city, the first back press only shows a
        // toast, and the second one leaves.
        activity.onBackPressed();
        assertEquals("No city added. Press back again to leave", toastText());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The toast uses a custom view, so its text is read from textview_toast after an idle has
     * posted it.
     */
    private static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textview_toast)).getText().toString();
    }
}
