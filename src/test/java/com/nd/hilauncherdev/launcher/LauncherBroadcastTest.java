/*
 * Tests each launcher broadcast handler end to end: a test sends an intent through the
 * application, runs the main looper so the running launcher's receivers handle it, and then checks
 * settings, shared preferences, provider rows, workspace cells or the broadcasts sent in reply.
 * Before each test the three singletons are reset, and only after that is a fresh Launcher
 * activity set up, so no state leaks in from an earlier test. The helpers add rows straight to the
 * launcher database, count rows by package, read a workspace cell, and find the newest broadcast
 * with a given action.
 */
package com.nd.hilauncherdev.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.nd.hilauncherdev.app.DynamicIconManager;
import com.nd.hilauncherdev.framework.effect.finger.FingerEffectManager;
import com.nd.hilauncherdev.kitset.systemtoggler.SystemTogglerState;
import com.nd.hilauncherdev.launcher.info.ItemInfo;
import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;
import com.nd.hilauncherdev.scene.SceneManager;
import com.nd.hilauncherdev.settings.SettingsManager;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeActions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Calendar;
import java.util.List;

/** Each launcher broadcast handler, reached through the running launcher's receiver. */
@RunWith(RobolectricTestRunner.class)
public class LauncherBroadcastTest {
    private Application app;
    private Launcher launcher;

    @Before
    public void startLauncher() throws Exception {
        // Sets each class's private static "instance" field to null by reflection, which throws if
        // a class has no field of that name. This has to run before setupActivity so that the
        // launcher built next gets fresh singletons.
        for (Class<?> singleton : new Class<?>[]{SettingsManager.class, ThemeManager.class, SceneManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        launcher = Robolectric.setupActivity(Launcher.class);
    }

    /**
     * Robolectric hands broadcasts to receivers through the main looper. Running it until it is
     * idle makes every queued receiver finish before send returns, so the assertions that follow
     * see the result.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns null for an empty cell, which the refresh test relies on. It throws
     * ClassCastException when the cell holds a view that is not a TextView, such as a widget.
     */
    private static TextView cell(Launcher launcher, int screen, int x, int y) {
        return (TextView) launcher.getWorkspace().getScreenLayout(screen).getViewAt(x, y);
    }

    /**
     * Writes the item only to the database and never to the workspace, so nothing appears until a
     * refresh or another handler reloads it. Items always go on screen 1. The returned id is the
     * one addItemToDatabase stored in the item, and the locale test uses it to read the row back.
     */
    private long addApp(ComponentName component, String title, int x, int y) {
        LauncherItemInfo item = new LauncherItemInfo();
        item.screen = 1;
        item.cellX = x;
        item.cellY = y;
        item.title = title;
        item.intent = new Intent(Intent.ACTION_MAIN).setComponent(component);
        LauncherModel.addItemToDatabase(app, item, false);
        return item.id;
    }

    /**
     * Counts provider rows whose packageName column matches, and returns 0 when there are none.
     * The cursor is closed before the count is returned.
     */
    private int rowsOf(String packageName) {
        Cursor c = app.getContentResolver().query(LauncherProvider.CONTENT_URI, null, "packageName = ?",
                new String[]{packageName}, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    /** Empties screen 2 (the built-in widgets beside home) so that a 4x4 widget fits there. */
    private void clearScreen2() {
        app.getContentResolver().delete(LauncherProvider.CONTENT_URI, "screen = 2", null);
        send(new Intent(LauncherReceiverHost.ACTION_LAUNCHER_REFRESH));
        // Advances simulated time by five seconds so that work the refresh posts with a delay has
        // finished before the caller installs a widget.
        shadowOf(Looper.getMainLooper()).idleFor(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Walks the recorded broadcasts from the end, so the newest one with the action wins. It
     * returns null when that action was never sent, and a caller that chains getBooleanExtra on
     * the result would then throw.
     */
    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void appNameFontIsStoredAndRebroadcastAsARefresh() {
        send(new Intent("nd.panda.action.internal.ACTION_MODIFY_APP_NAME_FONT").putExtra("fontStylePath", "/f.ttf"));
        assertEquals("/f.ttf", SettingsManager.getInstance().getAppNameFontPath());
        Intent refresh = lastBroadcast("nd.panda.action.internal.refresh.app.name");
        assertEquals("/f.ttf", refresh.getStringExtra("fontStylePath"));
    }

    @Test
    public void timeAndBatteryChangesRefreshTheDynamicIcons() {
        // A level of 30 out of a scale of 60 is expected to give 30 * 100 / 60 = 50 percent.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 60));
        assertEquals(50, DynamicIconManager.getInstance().getBatteryPercent());
        // A date change is expected to reload the day of month from the current calendar.
        send(new Intent(Intent.ACTION_DATE_CHANGED));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), DynamicIconManager.getInstance().getDayOfMonth());
    }

    @Test
    public void flashToggleFollowsItsExtraAndAMissingExtraMeansOff() {
        send(new Intent(SystemTogglerState.FLASH_TOGGLE_ACTION).putExtra("flashToggle", true));
        assertTrue(SystemTogglerState.flashEnabled);
        // The same action without the extra must switch the flash off, so the handler reads the
        // extra with a default of false.
        send(new Intent(SystemTogglerState.FLASH_TOGGLE_ACTION));
        assertFalse(SystemTogglerState.flashEnabled);
    }

    @Test
    public void launcherRefreshShowsRowsAddedToTheDatabase() {
        ComponentName notes = Apps.installLauncherApp("com.example.notes", "Notes", false);
        addApp(notes, "Notes", 0, 1);
        // The cell is still empty after the insert, which shows that the refresh broadcast, not
        // the database write, builds the view.
        assertNull(cell(launcher, 1, 0, 1));
        send(new Intent(LauncherReceiverHost.ACTION_LAUNCHER_REFRESH));
        assertEquals("Notes", cell(launcher, 1, 0, 1).getText().toString());
    }

    @Test
    public void localeChangeRenamesAppsToTheirCurrentLabels() throws Exception {
        // The installed label differs from the stored title. The locale change has to rewrite both
        // the shown text and the title column of the row.
        ComponentName notes = Apps.installLauncherApp("com.example.notes", "Notizen", false);
        long id = addApp(notes, "Notes", 0, 1);
        send(new Intent(Intent.ACTION_LOCALE_CHANGED));
        assertEquals("Notizen", cell(launcher, 1, 0, 1).getText().toString());
        Cursor c = app.getContentResolver().query(LauncherProvider.CONTENT_URI, null, "_id = ?",
                new String[]{String.valueOf(id)}, null);
        c.moveToFirst();
        assertEquals("Notizen", c.getString(c.getColumnIndex("title")));
        c.close();
    }

    @Test
    public void remountAppliesTheDefaultSceneAfterTheCardWasReleased() {
        // The storage state is set to mounted before the unmount broadcast arrives. The unmount
        // must leave the scene unapplied, and the mount must apply it again and ask for a theme
        // apply that carries applyScene set to true.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent unmounted = new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard"));
        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard"));
        send(unmounted);
        assertFalse(SceneManager.getInstance(app).isApplied());
        send(mounted);
        assertTrue(SceneManager.getInstance(app).isApplied());
        assertTrue(lastBroadcast(ThemeActions.ACTION_APPLY_THEME).getBooleanExtra("applyScene", false));
    }

    @Test
    public void remountWithASceneStillLoadedReappliesAnUnappliedTheme() {
        SceneManager.getInstance(app).apply("default");
        // A stored theme id, together with a scene that was applied first, sets up the case where
        // only the theme is lost on unmount. The later mount must reapply the theme while the
        // scene stays applied.
        prefs("theme").edit().putString("current_theme_id", "9").commit();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        send(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard")));
        assertFalse(ThemeManager.getInstance().isThemeApplied());
        send(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        assertTrue(SceneManager.getInstance(app).isApplied());
        assertTrue(ThemeManager.getInstance().isThemeApplied());
    }

    @Test
    public void screenOffOpensThePrivateZoneLockOnlyWithAnOwnerAndValidation() {
        // With no owner id in private_zone_config, turning the screen off must start no activity.
        // Once an owner and password validation are both stored, it must start the lock screen.
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(shadowOf(launcher).getNextStartedActivity());

        launcher.getSharedPreferences("private_zone_config", 0).edit().putLong("key_cur_mode_owner_id", 5)
                .putBoolean("settings_enable_pwd_validate", true).commit();
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals("com.nd.hilauncherdev.privatezone.LockScreenActivity",
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void themeAppliedResetsTheLayoutButASceneApplyDoesNot() {
        // The workspace is moved to screen 0 first so that a reset to home, screen 1, can be seen.
        // A theme apply that carries applyScene must leave it on screen 0.
        launcher.getWorkspace().snapToScreen(0);
        prefs("crop_image").edit().putString("rect", "0,0,1,1").commit();
        send(new Intent(ThemeActions.ACTION_APPLY_THEME).putExtra("applyScene", true));
        assertEquals(0, launcher.getWorkspace().getCurrentScreen());

        // A plain theme apply must return to screen 1, switch wallpaper rolling on and remove the
        // stored crop rectangle.
        send(new Intent(ThemeActions.ACTION_APPLY_THEME));
        assertEquals(1, launcher.getWorkspace().getCurrentScreen());
        assertTrue(prefs("launcher").getBoolean("wallpaper_rolling", false));
        assertFalse(prefs("crop_image").contains("rect"));
    }

    @Test
    public void themeResetTakesTheThemesFingerEffectOrFallsBackToTheDefault() {
        // The theme id is set only in the settings, and the theme preferences hold no current id.
        // The reset therefore falls back to effect type 1, theme id "0" and theme type 1.
        SettingsManager.getInstance().setThemeId("7");
        send(new Intent(LauncherReceiverHost.ACTION_THEME_RESET));
        assertEquals(1, FingerEffectManager.getInstance().getEffectType());
        assertEquals("0", SettingsManager.getInstance().getThemeId());
        assertEquals(1, SettingsManager.getInstance().getThemeType());

        // Once the theme preferences hold id "7", the reset must take the theme's finger effect,
        // keep id "7" and set theme type -1.
        prefs("theme").edit().putString("current_theme_id", "7").commit();
        send(new Intent(LauncherReceiverHost.ACTION_THEME_RESET));
        assertEquals(FingerEffectManager.EFFECT_THEME, FingerEffectManager.getInstance().getEffectType());
        assertEquals("7", SettingsManager.getInstance().getThemeId());
        assertEquals(-1, SettingsManager.getInstance().getThemeType());
    }

    @Test
    public void worldCupWidgetTakesAFree4x4SlotAndAnswersUntilTheDesktopIsFull() {
        String name = "com.nd.hilauncherdev.widget.worldcup";
        // Screen 2 is emptied first so that a free 4x4 block exists. After the install, the cell
        // at (3,3), the bottom-right corner of that block, must hold a view tagged with the
        // widget, and remote_widgets must have an entry for it.
        clearScreen2();
        send(new Intent(LauncherReceiverHost.ACTION_INSTALL_WORLDCUP));
        assertTrue(lastBroadcast("com.nd.pandahome2.install.worldcup.plugin.state")
                .getBooleanExtra("install_result", false));
        assertEquals(1, rowsOf(name));
        ItemInfo widget = (ItemInfo) launcher.getWorkspace().getScreenLayout(2).getViewAt(3, 3).getTag();
        assertEquals(name, widget.packageName);
        assertNotNull(prefs("remote_widgets").getString(name, null));

        // A second request must be answered with install_result false and must not add a second
        // row.
        send(new Intent(LauncherReceiverHost.ACTION_INSTALL_WORLDCUP));
        assertFalse(lastBroadcast("com.nd.pandahome2.install.worldcup.plugin.state")
                .getBooleanExtra("install_result", true));
        assertEquals(1, rowsOf(name));
    }

    @Test
    public void uninstallWidgetsRemovesThePackagesRowsAndViewsButNeedsAName() {
        String name = "com.nd.hilauncherdev.widget.worldcup";
        clearScreen2();
        send(new Intent(LauncherReceiverHost.ACTION_INSTALL_WORLDCUP));
        // An empty package name is ignored, so the widget row stays in place.
        send(new Intent("com.nd.android.launcher91.uninstall_widgets").putExtra("pkg", ""));
        assertEquals(1, rowsOf(name));

        send(new Intent("com.nd.android.launcher91.uninstall_widgets").putExtra("pkg", name));
        assertEquals(0, rowsOf(name));
        // Uninstalling by name removes the row and also the widget's view, leaving cell (0,0) of
        // screen 2 empty.
        assertNull(launcher.getWorkspace().getScreenLayout(2).getViewAt(0, 0));
    }

    @Test
    public void wallpaperRollingSettingIsAppliedOnTheNextWallpaperChangeOnly() {
        // The rolling flag goes only into the receiver host at first. The launcher preferences
        // receive it on the next wallpaper change, which also sets wallpaperChanging and keeps the
        // crop rectangle. Only the change after that removes the rectangle.
        send(new Intent(LauncherReceiverHost.ACTION_WALLPAPER_ROLLING).putExtra("isWallpaperRolling", false));
        assertFalse(launcher.receiverHost.wallpaperRolling);
        prefs("crop_image").edit().putString("rect", "0,0,1,1").commit();

        send(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        assertFalse(prefs("launcher").getBoolean("wallpaper_rolling", true));
        assertTrue(launcher.receiverHost.wallpaperChanging);
        assertTrue(prefs("crop_image").contains("rect"));

        send(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        assertFalse(prefs("crop_image").contains("rect"));
    }

    @Test
    public void handlersIgnoreANullIntentOrAMissingLauncher() {
        // Calling the handlers directly with a null intent must not throw. After the activity
        // finishes and the environment forgets the launcher, the handlers must do nothing: the
        // font path stays null and wallpaperChanging stays false.
        LauncherReceiverHost host = launcher.receiverHost;
        new AppNameFontReceiver(host).onReceive(launcher, null);
        new SceneApplyReceiver(host).onReceive(launcher, null);

        launcher.finish();
        com.nd.hilauncherdev.datamodel.AppEnvironment.setLauncher(null);
        new AppNameFontReceiver(host).onReceive(app,
                new Intent("nd.panda.action.internal.ACTION_MODIFY_APP_NAME_FONT").putExtra("fontStylePath", "/g.ttf"));
        assertNull(SettingsManager.getInstance().getAppNameFontPath());
        new LauncherRefreshReceiver(host).onReceive(app, new Intent(LauncherReceiverHost.ACTION_LAUNCHER_REFRESH));
        new WallpaperRollingReceiver(host).onReceive(app, new Intent(LauncherReceiverHost.ACTION_WALLPAPER_ROLLING));
        assertFalse(host.wallpaperChanging);
    }
}
