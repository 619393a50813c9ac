/*
 * Tests the local theme screens: the grid of installed themes, the detail screen, and the preview.
 * Themes are installed from generated .apt packages or from a faked app package. Install, apply
 * and delete run through ThemeManager, ThemeApplier and broadcasts, and the grid is expected to
 * follow those changes. Singletons are cleared and the launcher is detached before each test, so
 * state from earlier tests does not carry over. Background loading is handled by sleeping and
 * idling the main looper until the grid reaches the expected count or name.
 */
package com.nd.hilauncherdev.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.settings.SettingsManager;
import com.nd.hilauncherdev.theme.localtheme.LocalThemeDetailActivity;
import com.nd.hilauncherdev.theme.localtheme.LocalThemeManagerActivity;
import com.nd.hilauncherdev.theme.localtheme.LocalThemePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The local-theme screens: the local tab, detail and preview. */
@RunWith(RobolectricTestRunner.class)
public class LocalThemeScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Nulls each singleton's static "instance" field so it is rebuilt for this test's
        // application.
        for (Class<?> singleton : new Class<?>[]{SettingsManager.class, ThemeManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // A launcher of an earlier test, with its desktop widgets' receivers gone, is not refreshed.
        com.nd.hilauncherdev.datamodel.AppEnvironment.setLauncher(null);
    }

    private String install(String id, String name) throws Exception {
        // Returns the id installAptTheme reports for the newly installed theme.
        return ThemeManager.getInstance().installAptTheme(Themes.makeApt(id, name).getPath());
    }

    private LocalThemeDetailActivity openDetail(String themeId) {
        // Opened by its action string, as other screens start it, with the theme id in "themeId".
        Intent intent = new Intent("com.nd.android.launcher91.LocalThemeDetailActivity").putExtra("themeId", themeId);
        return Robolectric.buildActivity(LocalThemeDetailActivity.class, intent).setup().get();
    }

    @Test
    public void applyFromTheDetailScreenMakesTheThemeCurrentOnTheRunningLauncher() throws Exception {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // The workspace starts on screen 0; after applying, the test expects it on screen 1.
        launcher.getWorkspace().snapToScreen(0);
        install("blue", "Blue Sky");
        LocalThemeDetailActivity detail = openDetail("blue");
        assertEquals("Blue Sky", ((TextView) detail.findViewById(R.id.local_theme_detail_header)).getText().toString());
        // The theme's package gives the detail gallery one image.
        assertEquals(1, ((Gallery) detail.findViewById(R.id.local_theme_gallery)).getCount());

        detail.findViewById(R.id.btn_apply).performClick();
        // Runs the work the apply posted before checking the results.
        shadowOf(Looper.getMainLooper()).idle();
        // Applying from the detail screen closes it and makes the theme current in both the
        // manager and the settings.
        assertTrue(detail.isFinishing());
        assertEquals("blue", ThemeManager.getInstance().getCurrentTheme().getThemeId());
        assertEquals("blue", SettingsManager.getInstance().getThemeId());
        assertEquals(1, launcher.getWorkspace().getCurrentScreen());
    }

    @Test
    public void detailBarsHideAfterAWhileAndATapOnThePreviewShowsThem() {
        LocalThemeDetailActivity detail = openDetail("0");
        View top = detail.findViewById(R.id.local_theme_detail_header);
        // Moves the looper clock 4 s ahead so the delayed hiding of the bars runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(View.GONE, top.getVisibility());
        Gallery gallery = (Gallery) detail.findViewById(R.id.local_theme_gallery);
        // Each tap on the preview toggles the bars: the first shows them, the second hides them
        // again.
        gallery.performItemClick(gallery.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, top.getVisibility());
        gallery.performItemClick(gallery.getChildAt(0), 0, 0);
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void previewShowsTheThemeWithItsIconsAndApplyKeepsTheScreenOpen() throws Exception {
        install("blue", "Blue Sky");
        Intent intent = new Intent(app, LocalThemePreviewActivity.class).putExtra("type", 0).putExtra("themeId", "blue");
        LocalThemePreviewActivity preview = Robolectric.buildActivity(LocalThemePreviewActivity.class, intent).setup().get();
        assertNotNull(((ImageView) preview.findViewById(R.id.theme_preview_wallpaper)).getDrawable());
        // Index 1 of the compound drawables is the top one, the icon drawn above the label.
        assertNotNull(((TextView) preview.findViewById(R.id.icon1)).getCompoundDrawables()[1]);
        Button apply = (Button) preview.findViewById(R.id.theme_preview_one);
        assertEquals("Apply", apply.getText().toString());
        // Applying from the preview makes the theme current but leaves the screen open. Only the
        // second button closes it.
        apply.performClick();
        assertEquals("blue", ThemeManager.getInstance().getCurrentTheme().getThemeId());
        assertFalse(preview.isFinishing());
        preview.findViewById(R.id.theme_preview_two).performClick();
        assertTrue(preview.isFinishing());
    }

    private static String nameAt(GridView grid, int position) {
        // Binds a fresh cell for the position and reads its theme name.
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((TextView) cell.findViewById(R.id.theme_name)).getText().toString();
    }

    private static GridView awaitGrid(LocalThemeManagerActivity host, int count) throws InterruptedException {
        GridView grid = (GridView) host.findViewById(R.id.local_theme_gridview);
        // Polls up to 250 times at 20 ms, about 5 s, then asserts the count so a timeout fails
        // with both values.
        for (int i = 0; i < 250 && grid.getAdapter().getCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, grid.getAdapter().getCount());
        return grid;
    }

    @Test
    public void localTabListsTheDefaultThenTheCurrentThemeAndRefreshesOnAnInstall() throws Exception {
        install("red", "Red");
        install("blue", "Blue Sky");
        // Red is applied before the tab opens, so the expected order is the default, then the
        // current theme (Red), then the rest.
        ThemeApplier.applyTheme(app, "red", false, false, false);
        LocalThemeManagerActivity host = Robolectric.setupActivity(LocalThemeManagerActivity.class);
        GridView grid = awaitGrid(host, 3);
        assertEquals("Default theme", nameAt(grid, 0));
        assertEquals("Red", nameAt(grid, 1));
        assertEquals("Blue Sky", nameAt(grid, 2));

        // The install-request broadcast carries the package path and a server id; the open tab
        // should pick up the new theme.
        app.sendBroadcast(new Intent("nd.pandahome.request.theme.apt.install")
                .putExtra("aptPath", Themes.makeApt("green", "Green").getPath()).putExtra("serverThemeID", "5"));
        grid = awaitGrid(host, 4);
        // Green comes right after the default and the current theme.
        assertEquals("Green", nameAt(grid, 2));

        // A theme applied while the tab is open becomes the marked one, after the default.
        openDetail("blue").findViewById(R.id.btn_apply).performClick();
        // The apply reaches the tab asynchronously, so the test polls until Blue Sky moves to
        // position 1.
        for (int i = 0; i < 250 && !"Blue Sky".equals(nameAt(grid, 1)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Blue Sky", nameAt(grid, 1));

        // Position 2 now holds Green, so the detail intent must carry "green".
        grid.performItemClick(null, 2, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.nd.android.launcher91.LocalThemeDetailActivity", detail.getAction());
        assertEquals("green", detail.getStringExtra("themeId"));
    }

    @Test
    public void longClickDeletesAnAptThemeFromTheGridAndItsFiles() throws Exception {
        install("blue", "Blue Sky");
        LocalThemeManagerActivity host = Robolectric.setupActivity(LocalThemeManagerActivity.class);
        GridView grid = awaitGrid(host, 2);
        // consumed, so the release opens no detail screen over the dialog
        assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deleting, only the default theme is left in the grid.
        awaitGrid(host, 1);
        assertFalse(new File(ThemeManager.getThemesDir(), "blue").exists());
        assertNull(ThemeManager.getInstance().getThemeInfo("blue"));
        // Deleting also broadcasts a download-log delete request naming the local theme id.
        assertEquals("blue", Themes.awaitBroadcast("nd.pandahome.request.theme.delete.downlog").getStringExtra("themeid"));
    }

    @Test
    public void longClickOnAnInstalledThemePackageUninstallsItAndTheGridDropsItOnResume() throws Exception {
        // The theme is installed as an app package, and handleThemeAsk is called for it.
        Themes.installThemePackage("com.example.skin", "Skin");
        ThemeManager.getInstance().handleThemeAsk(app, "com.example.skin");
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<LocalThemeManagerActivity> controller =
                Robolectric.buildActivity(LocalThemeManagerActivity.class).setup();
        GridView grid = awaitGrid(controller.get(), 2);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For a package theme, the delete confirmation starts the system uninstall screen for
        // "package:com.example.skin" and does not delete any files.
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.skin", uninstall.getDataString());

        // Removing the package stands in for the uninstall finishing.
        shadowOf(app.getPackageManager()).removePackage("com.example.skin");
        controller.pause().resume();
        // Checked with no wait: the resume alone is expected to refresh the grid and drop the
        // package theme.
        assertEquals(1, grid.getAdapter().getCount());
        assertNull(ThemeManager.getInstance().getThemeInfo("com.example.skin"));
    }

    @Test
    public void anUnknownThemeIdClosesTheDetailScreen() {
        // With an id that no installed theme has, the detail screen finishes during setup.
        assertTrue(openDetail("nothing").isFinishing());
    }
}
