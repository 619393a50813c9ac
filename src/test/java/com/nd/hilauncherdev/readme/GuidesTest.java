/*
 * Tests the launcher's first-run screens: the v6 guide with its version, its recommended app and
 * its install button, the user agreement page with its offline error view and retry, the
 * set-default-launcher page, and the older three-page guide. The rule gives each test a fresh
 * server whose address is in the system property. await pumps the main looper with the clock
 * advancing, and fails if its condition never holds. runDownloadService runs the download the app
 * asked for, because Robolectric only records started services. setOnline switches the active
 * network between connected Wi-Fi and none. ClickModeConfig.mode chooses whether an install opens
 * a store page or downloads the app.
 */
package com.nd.hilauncherdev.readme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.kitset.config.ConfigPreferences;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.readme.boot.BootSetDefaultLauncherActivity;
import com.nd.hilauncherdev.readme.v6readme.ReadMeV6Avtivity;
import com.nd.hilauncherdev.readme.v6readme.UserAgreementActivity;
import com.nd.hilauncherdev.readme.v6readme.VerticalSlidingViewPager;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.Themes;
import com.nd.hilauncherdev.theme.config.ThemeConfig;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    @Before
    public void noLauncherOfAnEarlierTest() {
        // A launcher of an earlier test, with its desktop widgets' receivers gone, is not refreshed.
        com.nd.hilauncherdev.datamodel.AppEnvironment.setLauncher(null);
    }

    @After
    public void backToTheStoreChannel() {
        // mode is static and one test sets it to 2, so it goes back to 1 after every test.
        ClickModeConfig.mode = 1;
    }

    /** Runs the main looper until done says so (background work), or ten seconds pass. */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            // idleFor moves the clock 10 ms forward, so delayed messages also run; 1000 rounds
            // come to about ten seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails the test if the condition still does not hold when time runs out.
        assertTrue(done.call());
    }

    /** Runs the download that the app handed to the download service. */
    private static void runDownloadService() throws Exception {
        Intent[] started = new Intent[1];
        await(() -> {
            // Each call takes the next recorded service intent off the queue; intents without
            // "download_info" are dropped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && next.hasExtra("download_info")) {
                started[0] = next;
            }
            // Once an intent is kept, the condition holds and await stops asking for more.
            return started[0] != null;
        });
        // Creates the service with the kept intent and delivers it through onStartCommand with
        // flags 0 and start id 1.
        Robolectric.buildService(DownloadServerService.class, started[0]).create().startCommand(0, 1);
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline; otherwise a connected Wi-Fi network is reported.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static String text(ReadMeV6Avtivity guide, int id) {
        return ((TextView) guide.findViewById(id)).getText().toString();
    }

    private static ReadMeV6Avtivity startGuide() throws Exception {
        final ReadMeV6Avtivity guide = Robolectric.buildActivity(ReadMeV6Avtivity.class).setup().get();
        final VerticalSlidingViewPager pager = (VerticalSlidingViewPager) guide.findViewById(R.id.readme_vsvp);
        // the boot theme's load attaches the recommendation page
        await(() -> pager.getChildCount() == 2);
        return guide;
    }

    @Test
    public void theGuideShowsTheVersionAndTheServersStoreAppWhoseInstallOpensItsStorePage() throws Exception {
        final ReadMeV6Avtivity guide = startGuide();
        assertEquals("V1.0", text(guide, R.id.readme_version_text));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.readme_version_icon).getVisibility());
        // The title changes from the built-in app to the server's app once the background fetch
        // has finished.
        await(() -> text(guide, R.id.readme_app_title).equals("Sky Weather"));
        assertEquals("Hourly forecasts for your city.", text(guide, R.id.readme_app_desp));

        guide.findViewById(R.id.readme_install_btn).performClick();
        // On mode 1 the install click starts a view intent for the app's store page.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.skyweather",
                store.getDataString());
    }

    @Test
    public void offlineTheGuideKeepsTheBuiltInApp() throws Exception {
        setOnline(false);
        ReadMeV6Avtivity guide = startGuide();
        // Gives the background fetch real time to fail, then runs whatever it posted; the built-in
        // app's title must remain.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dorado Clean", text(guide, R.id.readme_app_title));
    }

    @Test
    public void onTheDownloadChannelTheInstallDownloadsTheServersApkAndAppliesTheBootTheme() throws Exception {
        ClickModeConfig.mode = 2;
        // Installs a theme with this id before the guide starts; after the download, the test
        // expects it as the current theme.
        ThemeManager.getInstance().installAptTheme(Themes.makeApt("personality_theme_6505", "Boot").getPath());
        final ReadMeV6Avtivity guide = startGuide();
        await(() -> text(guide, R.id.readme_app_title).equals("Quick Notes"));

        guide.findViewById(R.id.readme_install_btn).performClick();
        // The toast text ends with a space.
        assertEquals("Downloading Quick Notes ", ShadowToast.getTextOfLatestToast());
        runDownloadService();
        // The download is saved under the app's package name plus ".apk".
        final File apk = new File(PathConfig.DOWNLOAD_DIR, "com.example.quicknotes.apk");
        await(() -> apk.isFile() && apk.length() > 0);
        Themes.awaitBroadcast(ThemeActions.ACTION_APPLY_THEME);
        assertEquals("personality_theme_6505",
                ThemeConfig.getInstance(RuntimeEnvironment.getApplication()).getCurrentThemeId());
    }

    @Test
    public void theAgreementSpanOpensTheServersPageAndOfflineTheErrorViewUntilARetry() throws Exception {
        ReadMeV6Avtivity guide = startGuide();
        Spanned agreement = (Spanned) ((TextView) guide.findViewById(R.id.readme_agreement_text_p1)).getText();
        // Calls the first clickable span's onClick directly, as a tap on the link would.
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(null);
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), intent.getComponent().getClassName());

        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webview);
        // Built from the property the rule set, so it names this test's server.
        String url = "http://" + System.getProperty(HttpRequest.SERVER_SETTING) + "/appsource/help/user-en.html?v=20160330";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());

        setOnline(false);
        // The page is built again after going offline, because a page already built keeps its web
        // view loaded.
        page = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        web = (WebView) page.findViewById(R.id.webview);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_agreement_error_container).getVisibility());
        // Offline, no URL was ever loaded.
        assertNull(shadowOf(web).getLastLoadedUrl());
        setOnline(true);
        View retry = page.findViewById(R.id.common_viewfactory_refresh);
        // A tap is delivered as a down and an up touch event, 50 ms apart, at (5, 5) inside the
        // view.
        retry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        retry.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // web is assigned twice, so it is not effectively final and the lambda needs this copy.
        final WebView retried = web;
        // The retry loads the same URL into the same web view.
        await(() -> url.equals(shadowOf(retried).getLastLoadedUrl()));
    }

    @Test
    public void theSetDefaultPageRecordsItsFirstShowAndOpensTheHomeChoice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BootSetDefaultLauncherActivity.class)
                .putExtra("setDefultLauncher", "set_default_launcher_first");
        BootSetDefaultLauncherActivity page = Robolectric.buildActivity(BootSetDefaultLauncherActivity.class, intent)
                .setup().get();
        // the settings' store (kept by the singleton from the first test that made it)
        Field store = ConfigPreferences.class.getDeclaredField("prefs");
        store.setAccessible(true);
        SharedPreferences prefs = (SharedPreferences) store.get(ConfigPreferences.getInstance());
        assertTrue(prefs.getBoolean("default_launcher_first_shown", false));
        // A time above 0 shows that the time of the first show was stored.
        assertTrue(prefs.getLong("default_launcher_first_shown_time", 0) > 0);

        View content = page.findViewById(R.id.boot_page_content);
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The page finishes once the home choice is started.
        await(page::isFinishing);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void notNowClosesTheSetDefaultPage() {
        // Opened without the first-show extra.
        BootSetDefaultLauncherActivity page = Robolectric.setupActivity(BootSetDefaultLauncherActivity.class);
        page.findViewById(R.id.boot_page_answer_btn_no).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theOldGuideDownloadsItsThemeListsItsItemsAndClosesOnItsBroadcast() throws Exception {
        final ReadMeNewActivity guide = Robolectric.buildActivity(ReadMeNewActivity.class).setup().get();
        // The pager is the first child of the finish button's parent.
        ReadMeSlidingView pages = (ReadMeSlidingView) ((ViewGroup) guide.findViewById(R.id.finish).getParent()).getChildAt(0);
        assertEquals(3, pages.getChildCount());
        // A back press does not close this guide.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());

        // page 2 downloads the shop's theme 327519 and installs it
        pages.snapToPage(1);
        final Button install = (Button) guide.findViewById(R.id.newuser_two_installbtn);
        install.performClick();
        runDownloadService();
        // The button's text turns to "Installed" only after the download and the install have
        // finished.
        await(() -> "Installed".equals(install.getText().toString()));
        assertNotNull(ThemeManager.getInstance().getThemeInfo("shop327519"));

        pages.snapToPage(2);
        // Moves the clock 600 ms forward so the work the third page schedules runs before its list
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ListView items = (ListView) guide.findViewById(R.id.newuser_three_listview);
        assertEquals(3, items.getAdapter().getCount());
        // Passing null makes the adapter build a new row.
        View first = items.getAdapter().getView(0, null, items);
        assertEquals("Smart folders sort your apps", ((TextView) first
                .findViewById(R.id.readme_item_title)).getText().toString());
        // the row, scrolled off and reused for the next item, shows that item
        assertEquals("Thousands of themes in the theme shop", ((TextView) items.getAdapter().getView(1, first, items)
                .findViewById(R.id.readme_item_title)).getText().toString());

        // its confirm sends the guide's close broadcast
        guide.findViewById(R.id.newuser_three_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
    }
}
