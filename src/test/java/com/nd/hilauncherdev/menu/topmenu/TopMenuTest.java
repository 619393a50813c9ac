/*
 * Drives the launcher's top menu through Robolectric: a strip window that opens into a list when
 * dragged or tapped, a ticker of stored titles, rows that open theme and news screens or add
 * shortcuts, an off switch on long press, and a mascot image cache. Every test starts a real
 * Launcher, finds the strip among the windows added to the shadow window manager, and sends it
 * touch events. Between steps, idle advances the main looper's clock so that animations and
 * delayed posts finish. Work done off the main thread, such as the first fetch of seven menu items
 * into MenuItemStore, is awaited by polling, and the rule answers those fetches.
 */
package com.nd.hilauncherdev.menu.topmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.kitset.UrlUtil;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.menu.topmenu.cache.MascotCache;
import com.nd.hilauncherdev.menu.topmenu.cache.TopMenuPrefs;
import com.nd.hilauncherdev.menu.topmenu.model.MascotEntry;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItem;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemData;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemStore;
import com.nd.hilauncherdev.menu.topmenu.view.ListViewItemView;
import com.nd.hilauncherdev.menu.topmenu.view.TopmenuNewsActivity;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.settings.SettingsManager;
import com.nd.hilauncherdev.shop.shop3.ThemeShopV2MainActivity;
import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TopMenuTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    /**
     * The link stored for the first news item; the news page loads its path, not its host.
     */
    private static final String NEWS = "http://api.launcher.example/files/topmenu/news1.html";

    /**
     * The long-press test turns the menu off and that setting is stored, so it is switched back on
     * after every test for the ones that follow.
     */
    @After
    public void turnTheMenuBackOn() {
        SettingsManager.getInstance().setTopMenuEnabled(true);
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then; idle(0) runs
     * only what is already due.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until done says so (background work), or ten seconds pass. */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * Creates, starts and resumes the launcher, then runs the tasks it posted for now, after which
     * its strip window can be found.
     */
    private static Launcher start() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        idle(0);
        return launcher;
    }

    /** The strip in the launcher's windows, or null. */
    private static TopMenuDrawStringView strip(Launcher launcher) {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(launcher.getWindowManager())).getViews()) {
            if (window instanceof ViewGroup && ((ViewGroup) window).getChildAt(0) instanceof TopMenuDrawStringView
                    && window.getContext() == launcher) {
                return (TopMenuDrawStringView) ((ViewGroup) window).getChildAt(0);
            }
        }
        return null;
    }

    /**
     * Every event is at the view's horizontal centre, with equal down and event times.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    /**
     * A single move goes straight from the top to distance, and the second of looper time after
     * release lets any open or close animation finish.
     */
    private static void drag(TopMenuDrawStringView strip, int distance) {
        touch(strip, MotionEvent.ACTION_DOWN, 0);
        idle(50);
        touch(strip, MotionEvent.ACTION_MOVE, distance);
        touch(strip, MotionEvent.ACTION_UP, distance);
        idle(1000);
    }

    /**
     * Down and up at the same point 50 ms apart, which the strip treats as a tap that opens the
     * list, as the tests below rely on.
     */
    private static void tap(TopMenuDrawStringView strip) {
        touch(strip, MotionEvent.ACTION_DOWN, 0);
        idle(50);
        touch(strip, MotionEvent.ACTION_UP, 0);
        idle(1000);
    }

    private static TopMenuListViewLayout list(TopMenuDrawStringView strip) {
        return (TopMenuListViewLayout) strip.mainLayout.findViewById(R.id.topmenu_list);
    }

    private static List<Integer> types(TopMenuListViewLayout list) {
        List<Integer> types = new ArrayList<Integer>();
        for (MenuItem item : list.items) {
            types.add(item.type);
        }
        return types;
    }

    /**
     * Builds a fresh row from the adapter on each call, so a row must be fetched again to see text
     * changed by a click.
     */
    private static View row(TopMenuListViewLayout list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String title(TopMenuListViewLayout list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.topmenu_row_title)).getText().toString();
    }

    /**
     * A null active network reads as offline; online is reported as a connected Wi-Fi network.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void theStripOpensTheMenuOnADragPastAQuarterAndClosesOnAShortOne() {
        TopMenuDrawStringView strip = strip(start());
        int height = DensityUtil.getScreenSize()[1];

        // With a screen height of 800, a drag of 266 is past a quarter (200), so the strip opens
        // to the full height, in both its drag height and its window height.
        drag(strip, height / 3);
        assertEquals(height, strip.getDragHeight());
        assertEquals(height, strip.windowParams.height);

        strip.mainLayout.getChildAt(1).performClick(); // the arrow bar
        idle(1000);
        assertEquals(0, strip.getDragHeight());
        assertEquals(0, strip.windowParams.height);

        // A fifth of the height, 160 of 800, is under the quarter, so the strip springs back
        // closed and both heights stay at zero.
        drag(strip, height / 5);
        assertEquals(0, strip.getDragHeight());
        assertEquals(0, strip.windowParams.height);
    }

    @Test
    public void afterTheFirstPullTheTipHidesAndTheTickerRotatesTheStoredTitles() throws Exception {
        final Launcher launcher = start();
        TopMenuDrawStringView strip = strip(launcher);
        // The launcher's start stores seven items in the background; until the first pull the
        // ticker shows the pull hint.
        await(() -> MenuItemStore.queryAll(launcher).size() == 7);
        assertEquals("Pull down for news and themes", strip.textDrawer.getTicker().getText());

        // A fifth of the height does not open the menu but still counts as the first pull, which
        // hides the tip view.
        drag(strip, DensityUtil.getScreenSize()[1] / 5);
        assertEquals(View.GONE, strip.tipView.getVisibility());
        // The ticker moves to the first stored title five seconds later, then to the next one ten
        // seconds after that.
        idle(5000);
        assertEquals("City marathon closes the bridge on Sunday", strip.textDrawer.getTicker().getText());
        idle(10000);
        assertEquals("Blue Ocean theme", strip.textDrawer.getTicker().getText());
    }

    @Test
    public void theListShowsTheServersRowsWhoseClicksOpenTheThemeAndTheNewsPage() throws Exception {
        final Launcher launcher = start();
        TopMenuDrawStringView strip = strip(launcher);
        final TopMenuListViewLayout list = list(strip);

        // the launcher's start fetched the first page of the server's items
        await(() -> MenuItemStore.queryAll(launcher).size() == 7);
        tap(strip);
        // The list has loaded once its loadState reaches 5; its first four rows have types 6, 5, 2
        // and 3 and its last has type 7, with the news title at position 2 and the theme at 3.
        await(() -> list.loadState == 5);
        List<Integer> types = types(list);
        assertEquals(Arrays.asList(6, 5, 2, 3), types.subList(0, 4));
        assertEquals(7, (int) types.get(types.size() - 1));
        assertEquals("City marathon closes the bridge on Sunday", title(list, 2));
        assertEquals("Blue Ocean theme", title(list, 3));

        // getNextStartedActivity removes each intent it returns, so each click is checked before
        // the next: the theme row opens its detail screen with theme id 1001, and its action opens
        // the shop's main screen.
        row(list, 3).performClick();
        Intent theme = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ThemeShopV6DetailActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("1001", theme.getStringExtra("themeid"));
        row(list, 3).findViewById(R.id.topmenu_row_action).performClick();
        assertEquals(ThemeShopV2MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // The news row passes its stored link; the news screen built from that intent shows its
        // web view and loads the same path on the host in the HttpRequest.SERVER_SETTING property.
        row(list, 2).performClick();
        Intent news = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TopmenuNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(NEWS, news.getStringExtra("linkUrl"));
        TopmenuNewsActivity page = Robolectric.buildActivity(TopmenuNewsActivity.class, news).setup().get();
        WebView web = (WebView) page.findViewById(R.id.newsWebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://" + System.getProperty(HttpRequest.SERVER_SETTING) + "/files/topmenu/news1.html",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNewsRowsActionAddsItsPageToTheDesktopAndThenRemovesIt() throws Exception {
        final Launcher launcher = start();
        TopMenuDrawStringView strip = strip(launcher);
        final TopMenuListViewLayout list = list(strip);
        await(() -> MenuItemStore.queryAll(launcher).size() == 7);
        tap(strip);
        await(() -> list.loadState == 5);
        // Shortcuts land on the workspace's screen 1, so its child count measures each add and
        // remove.
        final ViewGroup home = launcher.getWorkspace().getScreenLayout(1);
        final int icons = home.getChildCount();

        TextView action = (TextView) row(list, 2).findViewById(R.id.topmenu_row_action);
        assertEquals("Add to desktop", action.getText().toString());
        action.performClick(); // once its icon has loaded
        // The add finishes in the background, so the test waits for the extra child; a freshly
        // built row then offers Remove.
        await(() -> home.getChildCount() == icons + 1);
        action = (TextView) row(list, 2).findViewById(R.id.topmenu_row_action);
        assertEquals("Remove", action.getText().toString());

        // Removing takes effect within the looper step, toasts, and turns the action back to Add
        // to desktop.
        action.performClick();
        idle(100);
        assertEquals(icons, home.getChildCount());
        assertEquals("Removed from the desktop", ShadowToast.getTextOfLatestToast());
        assertEquals("Add to desktop", ((TextView) row(list, 2).findViewById(R.id.topmenu_row_action)).getText().toString());
    }

    @Test
    public void offlineTheListShowsTheShortcutRowAndTheNewsPageItsErrorViewUntilARetryOnline() throws Exception {
        // Stores a news item with no icon and a type-1 item before the launcher starts, then goes
        // offline.
        MenuItemData news = new MenuItemData();
        news.type = 2;
        news.name = "Stored news";
        news.linkUrl = NEWS;
        MenuItemData message = new MenuItemData();
        message.type = 1;
        MenuItemStore.insertAll(RuntimeEnvironment.getApplication(), Arrays.asList(news, message));
        setOnline(false);

        TopMenuDrawStringView strip = strip(start());
        final TopMenuListViewLayout list = list(strip);
        tap(strip);
        await(() -> list.loadState == 5);
        // Only the stored news gets a row, not the type-1 item; row 1 is the built-in shortcut row
        // marked isLocal, with Theme Shop in its first cell and Battery in its fourth.
        assertEquals(Arrays.asList(6, 5, 2, 7), types(list));
        assertTrue(list.items.get(1).isLocal);
        View shortcuts = row(list, 1);
        assertEquals("Theme Shop", ((TextView) shortcuts.findViewById(R.id.topmenu_cell1)).getText().toString());
        assertEquals("Battery", ((TextView) shortcuts.findViewById(R.id.topmenu_cell4)).getText().toString());
        assertEquals("Stored news", title(list, 2));
        row(list, 2).findViewById(R.id.topmenu_row_action).performClick(); // the stored news has no icon
        idle(0);
        assertEquals("Could not get the icon for the shortcut", ShadowToast.getTextOfLatestToast());

        // Opened offline, the news screen hides its web view behind the error layout and loads
        // nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopmenuNewsActivity.class).putExtra("linkUrl", NEWS);
        TopmenuNewsActivity page = Robolectric.buildActivity(TopmenuNewsActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.newsWebView);
        View error = page.findViewById(R.id.contentLayout);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());

        setOnline(true);
        View retry = page.findViewById(R.id.common_viewfactory_refresh);
        // The retry view is driven with raw down and up events; once online, three seconds of
        // looper time let it load the page into the web view, which is shown again.
        retry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        retry.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(3000);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/topmenu/news1.html"));
    }

    @Test
    public void aLongPressOffersToTurnTheMenuOffWhichHidesTheStripAndIsStored() throws Exception {
        Launcher launcher = start();
        TopMenuDrawStringView strip = strip(launcher);
        touch(strip, MotionEvent.ACTION_DOWN, 0);
        Thread.sleep(ViewConfiguration.getLongPressTimeout() + 100); // the long press is timed by the wall clock
        idle(1000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Confirming the dialog removes the strip window from this launcher and stores the
        // setting, so a launcher started afterwards adds no strip.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        assertNull(strip(launcher));
        assertFalse(SettingsManager.getInstance().isTopMenuEnabled());
        assertNull(strip(start()));
    }

    @Test
    public void mascotsAreDownloadedAndTheStaleOneDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Empties the mascot cache folder and leaves one empty stale file in it, so the test can
        // see the cache delete it.
        final File dir = new File(PathConfig.BASE_DIR + "caches/topmenu/mascot");
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        final File stale = new File(dir, "stale.png");
        new FileOutputStream(stale).close();
        TopMenuPrefs.getInstance(context).setMascotTime(0);

        // With the stored mascot time at zero, the first load returns the bundled entries while
        // both images download in the background and the stale file is deleted.
        List bundled = MascotCache.getInstance().loadMascots(context, null);
        assertEquals("default_identifier1", ((MascotEntry) bundled.get(0)).identifier);
        // Downloaded files are named by UrlUtil.toFileName of their links, so the test can wait
        // for them to fill.
        final File red = new File(dir, UrlUtil.toFileName("http://api.launcher.example/files/topmenu/mascot1.png"));
        final File blue = new File(dir, UrlUtil.toFileName("http://api.launcher.example/files/topmenu/mascot2.png"));
        await(() -> !stale.exists() && red.length() > 0 && blue.length() > 0);

        // The second load returns the downloaded images; the pixel at (24, 24) of each must
        // include the red and the blue in either order, and a failure message lists the colours
        // found.
        List downloaded = MascotCache.getInstance().loadMascots(context, null);
        List<Integer> colours = new ArrayList<Integer>();
        for (Object o : downloaded) {
            colours.add(((MascotEntry) o).bitmap.getPixel(24, 24));
        }
        assertTrue(colours.toString(), colours.containsAll(Arrays.asList(Color.rgb(229, 57, 53), Color.rgb(57, 73, 171))));
    }
}
