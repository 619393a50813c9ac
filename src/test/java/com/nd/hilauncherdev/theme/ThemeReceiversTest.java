/*
 * Drives the theme broadcast receivers end to end: it sends request intents to the application,
 * runs the main looper, and then reads back the reply broadcasts, the stored settings and the
 * files on disk. setUp clears the static singletons of the settings, theme and scene managers so
 * that state from an earlier test cannot leak in. Installs go through install(), which sends an
 * .apt install request and waits for the reply, because the receiver finishes that work off the
 * main thread. Apply and delete tests therefore install first and then send their requests in
 * order, and each request sees what the earlier ones left behind.
 */
package com.nd.hilauncherdev.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.scene.SceneManager;
import com.nd.hilauncherdev.settings.SettingsManager;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.data.ThemeInfo;
import com.nd.hilauncherdev.theme.data.ThemeResources;
import com.nd.hilauncherdev.theme.localtheme.LocalThemeManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The theme receivers of the manifest: .apt install, apply, delete, and the theme-ask request. */
@RunWith(RobolectricTestRunner.class)
public class ThemeReceiversTest {
    /**
     * Robolectric's application for the running test, fetched again in every setUp.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Reflection sets each singleton's static "instance" field to null so the next getInstance
        // builds a fresh one. A class without that field makes getDeclaredField throw
        // NoSuchFieldException, which fails setup.
        for (Class<?> singleton : new Class<?>[]{SettingsManager.class, ThemeManager.class, SceneManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // A launcher of an earlier test, with its desktop widgets' receivers gone, is not refreshed.
        com.nd.hilauncherdev.datamodel.AppEnvironment.setLauncher(null);
    }

    /**
     * sendBroadcast only queues the intent, and idling the main looper runs the receivers'
     * onReceive before the test goes on. Work that a receiver hands to another thread may still be
     * running afterwards, so callers that need its result use awaitBroadcast.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds an archive, requests its install and returns the theme id from the reply. The server
     * id sent is "s-" plus the id, so the reply can be checked to echo it: "blue" goes out as
     * "s-blue".
     */
    private String install(String id, String name) throws Exception {
        send(new Intent("nd.pandahome.request.theme.apt.install")
                .putExtra("aptPath", Themes.makeApt(id, name).getPath()).putExtra("serverThemeID", "s-" + id));
        Intent reply = Themes.awaitBroadcast("nd.pandahome.response.theme.apt.install");
        assertEquals("s-" + id, reply.getStringExtra("serverThemeID"));
        // Null when the install failed, which the broken-archive test relies on.
        return reply.getStringExtra("themeid");
    }

    @Test
    public void aptInstallRequestUnpacksTheThemeAndRepliesWithItsId() throws Exception {
        // The id comes from the "id=blue" line of the archive's description, not from its file
        // name "Blue Sky.apt".
        assertEquals("blue", install("blue", "Blue Sky"));
        assertNotNull(Themes.awaitBroadcast(ThemeActions.ACTION_THEME_LIST_REFRESH));
        ThemeInfo theme = ThemeManager.getInstance().getThemeInfo("blue");
        assertEquals("Blue Sky", theme.name);
        // 3 is the version code that makeApt writes by default.
        assertEquals(3, theme.versionCode);
        assertNotNull(theme.getThemeResources().openPreviewStream());
        assertTrue(new File(ThemeActions.getThumbKey("blue", 0)).isFile());
    }

    @Test
    public void aBrokenArchiveRepliesWithoutAThemeIdAndLeavesNoFiles() throws Exception {
        File notATheme = new File(app.getCacheDir(), "empty.apt");
        // An archive with no entries at all.
        new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(notATheme)).close();
        // An archive whose versioncode line is not a number.
        File badVersion = Themes.makeApt("bad", "Bad", "seven");
        for (File apt : new File[]{notATheme, badVersion}) {
            // Clearing earlier broadcasts makes awaitBroadcast return this request's reply, not
            // the reply left over from the previous pass of the loop.
            shadowOf(app).clearBroadcastIntents();
            send(new Intent("nd.pandahome.request.theme.apt.install")
                    .putExtra("aptPath", apt.getPath()).putExtra("serverThemeID", "9"));
            Intent reply = Themes.awaitBroadcast("nd.pandahome.response.theme.apt.install");
            assertNull(reply.getStringExtra("themeid"));
        }
        // No partly unpacked folder may remain after a failed install.
        assertFalse(new File(ThemeManager.getThemesDir(), "bad").exists());
        assertNull(ThemeManager.getInstance().getThemeInfo("bad"));
    }

    @Test
    public void applyRequestMakesTheThemeCurrentAndTheLauncherResetsToIt() throws Exception {
        // A running Launcher is what resets itself to the newly applied theme.
        Robolectric.setupActivity(Launcher.class);
        install("blue", "Blue Sky");
        // A themeid of "-1" makes the receiver look the theme up by themeName, so "Blue Sky"
        // resolves to the installed "blue".
        send(new Intent("nd.pandahome.request.theme.apply").putExtra("themeid", "-1")
                .putExtra("themeName", "Blue Sky").putExtra("serverThemeID", "s-x"));
        assertEquals("blue", ThemeManager.getInstance().getCurrentTheme().getThemeId());
        assertTrue(ThemeManager.getInstance().isThemeApplied());
        assertEquals("blue", SettingsManager.getInstance().getThemeId());
        // The apply reply uses the install response action and carries back the serverThemeID it
        // was sent.
        assertEquals("s-x", Themes.awaitBroadcast("nd.pandahome.response.theme.apt.install").getStringExtra("serverThemeID"));
        // The theme carries a wallpaper, which this host cannot set: the theme applies without it.
        assertNotNull(ThemeManager.getInstance().getCurrentTheme().getThemeResources().open(ThemeResources.WALLPAPER));
    }

    @Test
    public void anUnknownThemeIdLeavesTheCurrentTheme() throws Exception {
        install("blue", "Blue Sky");
        send(new Intent("nd.pandahome.request.theme.apply").putExtra("themeid", "blue"));
        // After blue is applied, neither an unknown id nor an unknown name with id "-1" replaces
        // it.
        send(new Intent("nd.pandahome.request.theme.apply").putExtra("themeid", "nothing"));
        send(new Intent("nd.pandahome.request.theme.apply").putExtra("themeid", "-1").putExtra("themeName", "Nothing"));
        assertEquals("blue", ThemeManager.getInstance().getCurrentTheme().getThemeId());
    }

    @Test
    public void applyingWhileASceneIsInUseToastsAndAppliesNothing() throws Exception {
        install("blue", "Blue Sky");
        // Puts the scene "night" in use before the apply request arrives.
        SceneManager.getInstance(app).apply("night");
        send(new Intent("nd.pandahome.request.theme.apply").putExtra("themeid", "blue"));
        // The toast is compared with the string resource the receiver shows, looked up by its raw
        // id.
        assertEquals(app.getString(2131361975), ShadowToast.getTextOfLatestToast());
        // "0" is the current theme id when nothing has been applied; the delete test falls back to
        // it too.
        assertEquals("0", ThemeManager.getInstance().getCurrentTheme().getThemeId());
    }

    @Test
    public void deletingTheCurrentThemeFallsBackToTheDefaultAndRemovesItsFiles() throws Exception {
        install("blue", "Blue Sky");
        send(new Intent("nd.pandahome.request.theme.apply").putExtra("themeid", "blue"));
        send(new Intent("nd.pandahome.request.theme.delete").putExtra("themeid", "blue"));
        assertEquals("0", ThemeManager.getInstance().getCurrentTheme().getThemeId());
        assertNull(ThemeManager.getInstance().getThemeInfo("blue"));
        assertFalse(new File(ThemeManager.getThemesDir(), "blue").exists());
    }

    @Test
    public void moduleApplyRecordsTheModulePackageForItsKey() throws Exception {
        // The receiver stores the package in the "theme" preferences under "module_" plus the key,
        // here "module_widget@clock", and then broadcasts a module list refresh.
        send(new Intent("nd.pandahome.request.module.apply").putExtra("moduleid", "com.example.clock")
                .putExtra("modulekey", "widget@clock"));
        assertEquals("com.example.clock", app.getSharedPreferences("theme", Context.MODE_PRIVATE)
                .getString("module_widget@clock", null));
        assertNotNull(Themes.awaitBroadcast("nd.panda.module.list.refresh"));
    }

    @Test
    public void installThemeFileAppliesWhenAskedAndANonAptFileGivesTheNotification() throws Exception {
        // The running launcher is what resets itself to the installed theme.
        Robolectric.setupActivity(Launcher.class);
        send(new Intent(ThemeActions.ACTION_INSTALL_THEME)
                .putExtra("path", Themes.makeApt("red", "Red").getPath()).putExtra("type", "1"));
        // The install finishes off the main thread, so this waits up to 250 × 20 ms = 5 s for a
        // toast, idling the looper each pass so a posted toast gets shown.
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(2131362733), ShadowToast.getTextOfLatestToast());
        assertEquals("red", ThemeManager.getInstance().getCurrentTheme().getThemeId());
        // The running launcher reset itself to the theme.
        assertEquals("red", SettingsManager.getInstance().getThemeId());

        // A plain file that is not an .apt archive.
        File text = new File(app.getCacheDir(), "readme.txt");
        text.createNewFile();
        send(new Intent(ThemeActions.ACTION_INSTALL_THEME).putExtra("path", text.getPath()));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Polls the posted notifications for up to 5 s, because the install runs in the
        // background.
        for (int i = 0; i < 250 && posted.isEmpty(); i++) {
            Thread.sleep(20);
            posted = shadowOf(nm).getAllNotifications();
        }
        assertEquals(1, posted.size());
        // The notification's content PendingIntent must open the local theme manager.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(LocalThemeManagerActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void themeAskRegistersAnInstalledThemePackage() throws Exception {
        // Registers the app with the shadow package manager under the label "Skin". The ask
        // request then registers it as an APK theme whose id is its package name.
        Themes.installThemePackage("com.example.skin", "Skin");
        send(new Intent("nd.pandahome.request.theme.ask").putExtra("packageName", "com.example.skin"));
        assertNotNull(Themes.awaitBroadcast(ThemeActions.ACTION_THEME_LIST_REFRESH));
        ThemeInfo theme = ThemeManager.getInstance().getThemeInfo("com.example.skin");
        assertEquals("Skin", theme.name);
        assertEquals(ThemeInfo.TYPE_APK, theme.type);
    }
}
