/*
 * Tests the app manager screen, which needs a plugin that it downloads when missing. Its progress,
 * error and retry views respond to ACTION_DOWNLOAD_STATE broadcasts carrying the plugin's id,
 * state and progress, which sendState sends and delivers by idling the main looper. A background
 * task hands the download to DownloadServerService, so startedDownload polls the started services.
 * A finished download moves the jar into the plugin folder and opens it through
 * PluginLoaderActivity.
 */
package com.nd.hilauncherdev.myphone.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.dynamic.PluginLoaderActivity;
import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.myphone.common.PluginStatusUtilsTest;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadManager;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServerService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppManagerMainActivityTest {
    /**
     * The plugin's id, which is also the name of its downloaded jar and the identification the
     * screen's broadcasts must carry.
     */
    static final String PLUGIN_ID = "com.nd.hilauncherdev.myphone.pluginapps";

    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears installed plugins and marks this plugin as not downloading, so each test starts
        // with no plugin and no download under way.
        PluginStatusUtilsTest.clearPlugins();
        DownloadManager.getInstance().setDownloadState(PLUGIN_ID, false); // left by an earlier test's screen
    }

    private static String percent(AppManagerMainActivity activity) {
        return ((TextView) activity.findViewById(R.id.download_bg_percent_text)).getText().toString();
    }

    /**
     * Broadcasts a state and progress for the plugin and idles the main looper so the screen's
     * receiver handles it before the asserts.
     */
    private void sendState(int state, int progress) {
        app.sendBroadcast(new Intent(DownloadServerService.ACTION_DOWNLOAD_STATE).putExtra("identification", PLUGIN_ID)
                .putExtra("state", state).putExtra("progress", progress));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the background task that hands the plugin download to the download service. */
    private Intent startedDownload() throws Exception {
        // getNextStartedService removes each intent it returns, so services started without
        // download_info are passed over; after 500 rounds of 10 ms the test fails.
        for (int i = 0; i < 500; i++) {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && started.hasExtra("download_info")) {
                return started;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no download started");
    }

    @Test
    public void offlineItToastsAndFinishes() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Without an active network the screen toasts that the plugin is unsupported and is
        // finishing right after onCreate.
        AppManagerMainActivity activity = Robolectric.buildActivity(AppManagerMainActivity.class).create().get();
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.myphone_plugin_not_support), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void theShortcutOpensItAndWithoutThePluginItDownloadsItWithProgressAndRetry() throws Exception {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // In the sw600dp layout the app manager shortcut is the cell at (3, 3) of the first
        // workspace screen.
        launcher.getWorkspace().getScreenLayout(0).getViewAt(3, 3).performClick();
        Intent shortcut = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AppManagerMainActivity.class.getName(), shortcut.getComponent().getClassName());

        AppManagerMainActivity activity = Robolectric.buildActivity(AppManagerMainActivity.class, shortcut).setup().get();
        // Before any progress arrives the percent reads 1%, and the welcome hint gives way to the
        // app manager hint after five seconds.
        assertEquals("1%", percent(activity));
        TextView hint = (TextView) activity.findViewById(R.id.download_bg_hint_content);
        assertEquals(app.getString(R.string.download_bg_hint_welcom_text), hint.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.app_manager_hint), hint.getText().toString());

        Intent download = startedDownload();
        BaseDownloadInfo info = (BaseDownloadInfo) download.getSerializableExtra("download_info");
        assertEquals(PLUGIN_ID, info.getId());
        assertEquals(PathConfig.DOWNLOAD_PATH + PLUGIN_ID + ".jar", info.getSavedFile().getPath());

        // A reported progress of 50 shows as 25%.
        sendState(BaseDownloadInfo.STATE_DOWNLOADING, 50);
        assertEquals("25%", percent(activity));

        // the replacement server has no plugin file: the download fails and retry shows
        Robolectric.buildService(DownloadServerService.class, download).create().startCommand(0, 1);
        for (int i = 0; i < 500 && lastState() != BaseDownloadInfo.STATE_FAILED; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_bg_error_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.download_bg_progress_layout).getVisibility());

        // Clicking retry shows the progress again and hands a new download of the same plugin to
        // the service.
        activity.findViewById(R.id.myphone_no_web_content).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_bg_progress_layout).getVisibility());
        assertEquals(PLUGIN_ID, ((BaseDownloadInfo) startedDownload().getSerializableExtra("download_info")).getId());
    }

    @Test
    public void anotherDownloadsFailureLeavesTheProgressShowing() {
        AppManagerMainActivity activity = Robolectric.buildActivity(AppManagerMainActivity.class).setup().get();
        app.sendBroadcast(new Intent(DownloadServerService.ACTION_DOWNLOAD_STATE).putExtra("identification", "theme1")
                .putExtra("state", BaseDownloadInfo.STATE_FAILED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_bg_progress_layout).getVisibility());
    }

    /**
     * The state of the latest broadcast sent, or -1 when none has been sent or it carries no
     * state.
     */
    private int lastState() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.isEmpty() ? -1 : sent.get(sent.size() - 1).getIntExtra("state", -1);
    }

    @Test
    public void aFinishedDownloadIsMovedToThePluginFolderAndOpened() throws Exception {
        AppManagerMainActivity activity = Robolectric.buildActivity(AppManagerMainActivity.class).setup().get();
        // Registers the downloaded jar's path for the plugin before the finished state arrives;
        // the screen then moves the jar to the plugin folder, marks it installed, starts the
        // loader and finishes.
        PluginStatusUtilsTest.putPlugin(1, PathConfig.DOWNLOAD_PATH + PLUGIN_ID + ".jar");
        sendState(BaseDownloadInfo.STATE_FINISHED, 100);

        assertTrue(activity.isFinishing());
        assertTrue(new File(PathConfig.PLUGIN_DIR + PLUGIN_ID + ".jar").isFile());
        assertTrue(PluginPathUtils.isPluginInstalled(app, PLUGIN_ID));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PluginLoaderActivity.class.getName(), open.getComponent().getClassName());

        // the jar is no dex that this host can load: the loader's own fallback toasts and closes
        assertTrue(Robolectric.buildActivity(PluginLoaderActivity.class, open).setup().get().isFinishing());
        assertEquals(app.getString(R.string.myphone_plugin_not_support), ShadowToast.getTextOfLatestToast());
    }
}
