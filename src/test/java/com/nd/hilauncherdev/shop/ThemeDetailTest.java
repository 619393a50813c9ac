/*
 * Drives the theme detail screen end to end against the replacement server. Each test opens the
 * screen with a "themeid" extra and waits for the details to arrive from background loading.
 * Download progress and failure are faked by broadcasting download-state intents that carry the
 * same identification as the theme id. A real download is finished by running the download service
 * by hand with the intent the screen started. Singletons are cleared before each test so they are
 * rebuilt for that test's application. Download records are keyed by the server id and resolve to
 * a local "shop"-prefixed theme id.
 */
package com.nd.hilauncherdev.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.settings.SettingsManager;
import com.nd.hilauncherdev.shop.shop3.customview.switchview.ScrollPreviewImgActivity;
import com.nd.hilauncherdev.shop.shop3.db.DownloadDatabase;
import com.nd.hilauncherdev.shop.shop3.db.DownloadRecord;
import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.Themes;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServerService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/** The theme detail screen: details and previews from the server, download, install and apply. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    private Application app;

    /**
     * Nulls the static "instance" field of each singleton, so the next getInstance builds a fresh
     * one for this test rather than reusing state from an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        for (Class<?> singleton : new Class<?>[]{SettingsManager.class, ThemeManager.class, DownloadDatabase.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // Download and install work needs external storage, so Robolectric reports it as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Checks done first, then sleeps 20 ms and idles the main looper so results posted from
     * background threads get delivered. This repeats at most 500 times, about 10 s in all. The
     * final assertTrue fails the test if the condition never held.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The download task handed to the download service (not its binding). */
    private Intent downloadStarted() {
        // Robolectric only records started services. The first intent aimed at
        // DownloadServerService that carries a "download_info" extra is the task, and other
        // intents to that service are skipped; null means none has been started yet.
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (DownloadServerService.class.getName().equals(started.getComponent().getClassName()) && started.hasExtra("download_info")) {
                return started;
            }
        }
        return null;
    }

    /** Opens the detail of a theme and waits for its details from the server. */
    private ThemeShopV6DetailActivity open(String themeId) throws Exception {
        Intent intent = new Intent(app, ThemeShopV6DetailActivity.class).putExtra("themeid", themeId);
        // setup() takes the activity through create, start and resume; the details are still
        // loading when it returns.
        final ThemeShopV6DetailActivity detail = Robolectric.buildActivity(ThemeShopV6DetailActivity.class, intent).setup().get();
        // The title is only filled once the server's details arrive, so a non-empty title marks
        // the load as finished.
        waitFor(() -> ((TextView) detail.findViewById(R.id.theme_shop_theme_title)) != null
                && text(detail, R.id.theme_shop_theme_title).length() > 0);
        return detail;
    }

    @Test
    public void aRelatedThemeOpensItsDetailWithNameSizeAuthorAndPreviewsFromTheServer() throws Exception {
        ThemeShopV6DetailActivity first = open("1001");
        View related = first.findViewById(R.id.theme_detail_relate_theme);
        // The related-themes block stays hidden until its data arrives.
        waitFor(() -> related.getVisibility() == View.VISIBLE);
        View cell = related.findViewById(R.id.grid_item_one);
        String name = ((TextView) cell.findViewById(R.id.theme_shop_item_title)).getText().toString();
        // Tapping a related theme replaces this screen: it finishes and starts a new detail screen
        // for that theme's id.
        cell.findViewById(R.id.imgTheme).performClick();
        assertTrue(first.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeShopV6DetailActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is only recorded, so the new screen is built from it here.
        ThemeShopV6DetailActivity detail = open(next.getStringExtra("themeid"));
        assertEquals(name, text(detail, R.id.theme_shop_theme_title));
        // The text itself is the failure message, e.g. "Author: Studio 3 | 0.45MB" would match.
        assertTrue(text(detail, R.id.theme_shop_theme_detail_author_and_size), text(detail,
                R.id.theme_shop_theme_detail_author_and_size).matches("Author: Studio \\d \\| 0\\.\\d+MB"));
        assertTrue(text(detail, R.id.theme_shop_theme_detail_downnum).matches("\\d+Download"));
        // The server gives this theme two preview images.
        assertEquals(2, ((Gallery) detail.findViewById(R.id.theme_shop_theme_detail_image_large)).getCount());
        assertEquals("Download", text(detail, R.id.downprocess_horizontal).trim());
    }

    @Test
    public void downloadSavesTheAptShowsProgressInstallsItAndTheButtonTurnsToApply() throws Exception {
        ThemeShopV6DetailActivity detail = open("1002");
        Button button = (Button) detail.findViewById(R.id.downprocess_horizontal);
        button.performClick();
        // The progress area appears on the click itself, before any state broadcast.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.downloadProgressLayout).getVisibility());
        // State 0 with progress 42 for identification "1002" should show as "42%" on this screen.
        app.sendBroadcast(new Intent(DownloadServerService.ACTION_DOWNLOAD_STATE).putExtra("identification", "1002")
                .putExtra("state", 0).putExtra("progress", 42));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42%", text(detail, R.id.progressSize));

        // The service start happens off the main thread, so it is polled for.
        waitFor(() -> downloadStarted() != null);
        // Runs the recorded task through the real service so that the download, saving and install
        // actually happen.
        Robolectric.buildService(DownloadServerService.class, downloadStarted()).create().startCommand(0, 1);
        // Once installed, the button comes back visible and reads Apply.
        waitFor(() -> button.getVisibility() == View.VISIBLE && "Apply".equals(button.getText().toString()));

        // The package is saved as "<server id>.apt" in the download directory.
        assertTrue(new File(AppContextHolder.downloadDir, "1002.apt").isFile());
        // The installed theme's local id is "shop" plus the server id, and its name comes from the
        // package.
        assertEquals("Green Minimal", ThemeManager.getInstance().getThemeInfo("shop1002").name);
        assertEquals("shop1002", DownloadDatabase.getInstance(app).getResolvedId("1002"));
    }

    @Test
    public void applyMakesTheInstalledThemeTheLaunchersCurrentTheme() throws Exception {
        // A launcher is set up before the apply.
        Robolectric.setupActivity(Launcher.class);
        // Recreates the state a finished download leaves: the theme installed as shop1003 and a
        // record for 1003 resolved to it. This makes the screen open straight on Apply.
        ThemeManager.getInstance().installAptTheme(Themes.makeApt("shop1003", "Red Heart").getPath());
        DownloadRecord record = new DownloadRecord();
        record.themeId = "1003";
        DownloadDatabase.getInstance(app).saveTask(record);
        DownloadDatabase.getInstance(app).updateNewThemeId("1003", "shop1003");

        ThemeShopV6DetailActivity detail = open("1003");
        Button button = (Button) detail.findViewById(R.id.downprocess_horizontal);
        assertEquals("Apply", button.getText().toString());
        button.performClick();
        // Applying finishes asynchronously, so the current theme is polled.
        waitFor(() -> "shop1003".equals(ThemeManager.getInstance().getCurrentTheme().getThemeId()));
        // The choice is also stored in the settings, not only held by the theme manager.
        assertEquals("shop1003", SettingsManager.getInstance().getThemeId());
    }

    private static int previewWidth(Gallery gallery, int child) {
        // Intrinsic width of the image shown in one gallery cell; it tells a loaded preview from
        // the placeholder.
        return ((ImageView) gallery.getChildAt(child).findViewById(R.id.largePreImg)).getDrawable().getIntrinsicWidth();
    }

    @Test
    public void aPreviewTapOpensTheFullScreenPreviewAtThatImage() throws Exception {
        ThemeShopV6DetailActivity detail = open("1004");
        Gallery gallery = (Gallery) detail.findViewById(R.id.theme_shop_theme_detail_image_large);
        // While a preview is still loading, its cell shows this placeholder drawable.
        int placeholderWidth = app.getDrawable(R.drawable.theme_shop_v6_theme_no_find_small).getIntrinsicWidth();
        // Both previews must have replaced the placeholder before the tap.
        waitFor(() -> gallery.getChildCount() == 2 && previewWidth(gallery, 0) != placeholderWidth
                && previewWidth(gallery, 1) != placeholderWidth);
        // Taps the second preview (position 1, id 1) with a freshly built view for it.
        gallery.performItemClick(gallery.getAdapter().getView(1, null, gallery), 1, 1);
        Intent preview = shadowOf(app).getNextStartedActivity();
        // The extra key is spelled "curImagePostion", so a correctly spelled key would not be
        // found.
        assertEquals(1, preview.getIntExtra("curImagePostion", -1));

        ScrollPreviewImgActivity full = Robolectric.buildActivity(ScrollPreviewImgActivity.class, preview).setup().get();
        // The full-screen preview's gallery is the first child of its content view.
        Gallery images = (Gallery) ((android.view.ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, images.getCount());
        assertEquals(1, images.getSelectedItemPosition());
        // Items are image paths, e.g. one ending in ".png".
        assertTrue(((String) images.getItemAtPosition(1)).endsWith(".png"));
    }

    @Test
    public void aThemeIdTheServerLacksShowsTheErrorAndDownloadsNothing() throws Exception {
        // Built without open(), because the title never fills for an id the server does not know.
        Intent intent = new Intent(app, ThemeShopV6DetailActivity.class).putExtra("themeid", "9999");
        ThemeShopV6DetailActivity detail = Robolectric.buildActivity(ThemeShopV6DetailActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.theme_shop_v6_gettheme_error), ShadowToast.getTextOfLatestToast());
        // Clicking download after the error starts nothing: the progress area stays gone.
        detail.findViewById(R.id.downprocess_horizontal).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.downloadProgressLayout).getVisibility());
    }

    @Test
    public void aFailedDownloadTurnsTheButtonBackToDownload() throws Exception {
        ThemeShopV6DetailActivity detail = open("1005");
        detail.findViewById(R.id.downprocess_horizontal).performClick();
        // State 7 for "1005" is expected to end the download and reset the button.
        app.sendBroadcast(new Intent(DownloadServerService.ACTION_DOWNLOAD_STATE).putExtra("identification", "1005")
                .putExtra("state", 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.findViewById(R.id.downloadProgressLayout).getVisibility());
        assertEquals("Download", text(detail, R.id.downprocess_horizontal).trim());
    }

    @Test
    public void theDeleteDownloadLogActionRemovesTheRecordOfTheDeletedTheme() throws Exception {
        DownloadRecord record = new DownloadRecord();
        record.themeId = "1006";
        DownloadDatabase.getInstance(app).saveTask(record);
        // The install-response broadcast links server id 1006 to local id shop1006 in the download
        // database.
        app.sendBroadcast(new Intent("nd.pandahome.response.theme.apt.install").putExtra("serverThemeID", "1006")
                .putExtra("themeid", "shop1006"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shop1006", DownloadDatabase.getInstance(app).getResolvedId("1006"));

        // The delete request names the local id, yet it removes the record that was found by the
        // server id.
        app.sendBroadcast(new Intent("nd.pandahome.request.theme.delete.downlog").putExtra("themeid", "shop1006"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DownloadDatabase.getInstance(app).findTask("1006"));
    }
}
