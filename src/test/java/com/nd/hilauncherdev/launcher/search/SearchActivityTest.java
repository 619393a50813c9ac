/*
 * Drives SearchActivity under Robolectric. Each test first sets up the environment: it installs
 * fake launcher apps, registers a contacts provider or drops connectivity. It then types or
 * presses keys and checks rows, dialogs, popups, loaded web pages and started intents. Results
 * arrive through the main looper, so waitFor alternates looper time with real sleeps until a
 * condition holds. Rows are clicked by building a view through the list's adapter and passing it
 * to performItemClick. State that outlives one activity is reset: the stored hot words and pending
 * animation frames after every test, the chosen engine at the end of the test that changes it.
 */
package com.nd.hilauncherdev.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.launcher.search.helper.SharePreferencesHelper;
import com.nd.hilauncherdev.launcher.search.model.SearchResultGroup;
import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;
import com.nd.hilauncherdev.launcher.search.util.SearchConfig;
import com.nd.hilauncherdev.net.ReplacementServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Lets the animations end, so the animation library's frame loop is idle for the next test, and
     * forgets the fetched hot words, which the helper keeps for the whole process.
     */
    @After
    public void finishAnimationsAndForgetHotWords() throws Exception {
        // The real sleep gives other threads time to post their work, and idleFor then advances
        // the main looper's clock by two seconds, running everything that comes due.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Saves an empty list rather than removing the key.
        SharePreferencesHelper.getSharePreferencesHelperInstance(RuntimeEnvironment.getApplication())
                .savePopularWordsList(new ArrayList());
    }

    /** The phone numbers of one contact, as the contacts provider answers them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, and each row holds two
            // values. The projection must therefore have exactly two columns, name then number, or
            // addRow throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The % wildcards are stripped and both sides lowercased, then a substring test runs.
            // For example "%calder%" becomes "calder", which is found in the stored name, so one
            // row comes back. An empty argument matches, a null args array throws, and digits such
            // as "5550199" give an empty cursor.
            if ("Anna Calder".toLowerCase().contains(args[0].replace("%", "").toLowerCase())) {
                cursor.addRow(new Object[]{"Anna Calder", "5550100"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static ComponentName install(String pkg, String label) {
        // The activity class is the package plus ".Main"; "com.example.calc" gives
        // "com.example.calc.Main".
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        // The returned ActivityInfo gets the label the search should match against.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component)
                .nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN action with the LAUNCHER category makes the activity show up wherever
        // launchable apps are queried.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }

    /** Runs the main looper until the condition holds (background threads answer through it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs at most 500 rounds of 20 ms looper time plus 20 ms of real sleep, about ten seconds
        // of each. An exception thrown by the condition ends the wait at once and fails the test.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is checked one last time, at most 501 calls in all, so a timeout fails
        // here instead of falling through.
        assertTrue(condition.call());
    }

    private static SearchActivity open(Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // views are ready on return.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static SearchActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    private static ListView typeAndWaitForLocalRows(final SearchActivity activity, String text) throws Exception {
        ((EditText) activity.findViewById(R.id.search_input)).setText(text);
        final ListView list = (ListView) activity.findViewById(R.id.search_local_list);
        // If the list has no adapter yet, getAdapter() returns null and the condition throws,
        // which fails the test rather than retrying.
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    private static SearchResultItem row(ListView list, int position) {
        // Every adapter item is expected to be a SearchResultItem; any other type throws
        // ClassCastException.
        return (SearchResultItem) list.getAdapter().getItem(position);
    }

    @Test
    public void typedNameFindsAnInstalledAppAndItsClickLaunchesIt() throws Exception {
        ComponentName calculator = install("com.example.calc", "Calculator");
        SearchActivity activity = open();
        ListView list = typeAndWaitForLocalRows(activity, "calc");

        assertEquals("Calculator", row(list, 0).getTitle());
        // the last row offers the online search
        assertEquals(19, row(list, list.getAdapter().getCount() - 1).type);
        // The row view is built through the adapter rather than taken from the list's children, so
        // the click does not depend on the list having laid out rows.
        View view = list.getAdapter().getView(0, null, list);
        list.performItemClick(view, 0, 0);
        assertEquals(calculator, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void contactAndDialResultsCallTheirNumbers() throws Exception {
        // Registering under the contacts authority sends the activity's contact queries to the
        // Contacts provider above.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        SearchActivity activity = open();
        ListView list = typeAndWaitForLocalRows(activity, "calder");
        assertEquals("Anna Calder", row(list, 0).getTitle());
        // Clicks the icon inside the row, not the row itself; that click alone must start a call
        // to the contact's number.
        list.getAdapter().getView(0, null, list).findViewById(R.id.addIcon).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());

        // These digits are not in the stored name, so the provider returns nothing and the first
        // row is the dial entry built from the typed number.
        list = typeAndWaitForLocalRows(activity, "5550199");
        assertEquals("Call 5550199", row(list, 0).getTitle());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("tel:5550199", shadowOf(activity).getNextStartedActivity().getDataString());

        // A string made of * and # must also give a first row whose click starts an activity
        // carrying it as its data.
        list = typeAndWaitForLocalRows(activity, "*#06#");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("*#06#", shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart());
    }

    @Test
    public void recentSearchesAreStoredAndClearedAfterTheDialog() throws Exception {
        SearchActivity activity = open();
        EditText input = (EditText) activity.findViewById(R.id.search_input);
        input.setText("lisbon");
        // Sends a full Enter press, down then up, as a hardware keyboard would.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SharePreferencesHelper records = SharePreferencesHelper.getSharePreferencesHelperInstance(activity);
        // The word just searched is expected at index 0 of the stored records.
        assertEquals("lisbon", records.getPopularWordsRecords().get(0));

        View recordView = activity.findViewById(R.id.popular_scan_record_view);
        assertEquals(View.VISIBLE, recordView.getVisibility());
        ((com.nd.hilauncherdev.launcher.search.view.PopularScanRecordView) recordView).showRemoveDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog button before the records and visibility are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, the helper returns null, not an empty list.
        assertNull(records.getPopularWordsRecords());
        assertEquals(View.GONE, recordView.getVisibility());
    }

    private static int centrePixel(View view) {
        // The view must already have a size, since createBitmap throws IllegalArgumentException
        // for zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // For a 200 by 100 view this reads the pixel at (100, 50).
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now, with the touch at the view's centre and no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                view.getWidth() / 2, view.getHeight() / 2, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapWhileTheLastRippleFadesOutShowsItsOwnRipple() {
        View button = open().findViewById(R.id.action_btn);
        int idle = centrePixel(button);
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        // the release takes 800 ms, then the fade-out 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        touch(button, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        // A changed centre pixel shows a ripple on screen 300 ms after the second press, though
        // the earlier fade-out had not finished.
        assertNotEquals(idle, centrePixel(button));
        // Releases the second press so the button is not left held for the next test.
        touch(button, MotionEvent.ACTION_UP);
    }

    @Test
    public void wordWithNoLocalHitShowsTheServersResults() throws Exception {
        SearchActivity activity = open();
        ((EditText) activity.findViewById(R.id.search_input)).setText("rain tomorrow");
        final ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.search_results);
        // Waits for at least two groups before reading group 0.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 1);

        SearchResultGroup weather = (SearchResultGroup) list.getExpandableListAdapter().getGroup(0);
        assertEquals(5, weather.type);
        assertEquals("Weather in rain tomorrow", ((SearchResultItem) weather.items.get(0)).getTitle());
        // The remote list must be visible alongside the result groups.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_remote_list).getVisibility());
    }

    @Test
    public void anEngineChosenOnTheWebPanelsLogoServesTheNextSearchPage() {
        SearchActivity activity = open();
        activity.findViewById(R.id.btnSelect).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView engines = (ListView) popup.getContentView().findViewById(R.id.search_engine_listview);
        // Picks the engine at position 1; the popup must close on that click.
        engines.performItemClick(engines.getAdapter().getView(1, null, engines), 1, 0);
        assertFalse(popup.isShowing());

        EditText input = (EditText) activity.findViewById(R.id.search_input);
        input.setText("lisbon");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The page is the container's first child.
        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.search_remote_web_container)).getChildAt(0);
        // The expected address carries engine=1, the position picked above, and the typed word as
        // q.
        assertEquals("http://search.launcher.example/action.ashx/searchaction/2?engine=1&q=lisbon",
                shadowOf(page).getLastLoadedUrl());
        // Puts the engine back to position 0 so later tests start from the first engine.
        SearchConfig.selectEngine(0);
    }

    @Test
    public void offlineTheWebPanelShowsItsErrorView() {
        // With no active network and every network cleared, connectivity checks see the device as
        // offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(
                android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(
                android.content.Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("searchHotKey", true).putExtra("hotKey", "ferry times");
        SearchActivity activity = open(intent);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_remote_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_remote_header_container).getVisibility());
        // Offline, the header stays visible while the web container is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.search_remote_web_container).getVisibility());
        // offline searches are not recorded
        assertNull(SharePreferencesHelper.getSharePreferencesHelperInstance(activity).getPopularWordsRecords());
    }
}
