/*
 * Checks how PluginStatusUtils.getPluginState chooses between the jar in the plugin directory and
 * a bundled jar in the built-in directory, and which file it leaves behind. Every test starts with
 * the plugin, built-in and download directories emptied. putPlugin copies a numbered jar from the
 * test data, and forget drops Robolectric's cached archive for that path so the next version read
 * sees the new bytes. The one test walks four states in order: nothing present, only a bundled
 * jar, a newer downloaded jar, then an older downloaded jar next to a newer bundled one.
 */
package com.nd.hilauncherdev.myphone.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;
import com.nd.hilauncherdev.widget.shop.prefs.WidgetPosType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.res.android.ApkAssetsCache;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PluginStatusUtilsTest {
    static final String ID = "com.nd.hilauncherdev.myphone.pluginapps";
    /**
     * The name the plugin directory uses for this plugin: the package id plus ".jar".
     */
    static final String FILE = ID + ".jar";
    private Context context;

    /** Copies the test plugin (a jar with its manifest) of that version code to path. */
    public static void putPlugin(int version, String path) throws Exception {
        // Creates any missing directories so the copy below does not fail on a cleared or new
        // tree.
        new File(path).getParentFile().mkdirs();
        // REPLACE_EXISTING lets one path receive another version within a test, as when version 1
        // overwrites version 2 further down.
        Files.copy(new File("src/test/data/plugin-v" + version + ".jar").toPath(), new File(path).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // Without this, a later version read of the same path would return the version of the
        // archive cached before the copy.
        forget(path);
    }

    /** Robolectric keeps each archive that it opened by its path: drop it so that the new file is read. */
    static void forget(String path) {
        // The map is a private static field, so it is read by reflection; each key carries the
        // path it was opened from.
        Map<ApkAssetsCache.Key, Long> opened = ReflectionHelpers.getStaticField(ApkAssetsCache.class, "cachedApkAssetsPtrs");
        // Drops every entry for this exact path and leaves the other cached archives in place.
        opened.keySet().removeIf(key -> key.path().equals(path));
    }

    public static void clearPlugins() {
        for (String dir : new String[]{PathConfig.PLUGIN_DIR, PathConfig.BUILT_IN_PLUGIN_DIR, PathConfig.DOWNLOAD_PATH}) {
            File[] files = new File(dir).listFiles();
            // listFiles gives null when the directory does not exist, so an empty array stands in
            // and the loop does nothing. Only files directly inside each directory are deleted.
            for (File file : files == null ? new File[0] : files) {
                file.delete();
            }
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        clearPlugins();
    }

    /**
     * The file read here may have been written by the code under test rather than by putPlugin, so
     * its cache entry is dropped first as well.
     */
    private int version(String path) {
        forget(path);
        return PluginStatusUtils.getApkVersionCode(context, path);
    }

    @Test
    public void pluginStatePicksTheNewerOfTheDownloadedAndTheBundledFile() throws Exception {
        // With no jar in either directory, the plugin must be fetched.
        assertEquals(PluginState.NEED_DOWNLOAD, PluginStatusUtils.getPluginState(context, PathConfig.PLUGIN_DIR, ID, FILE));

        putPlugin(1, PathConfig.BUILT_IN_PLUGIN_DIR + ID + "_1.jar");
        assertEquals(PluginState.OUTTER_PLUGIN, PluginStatusUtils.getPluginState(context, PathConfig.PLUGIN_DIR, ID, FILE));
        // getPluginState copied the bundled version 1 into the plugin directory under FILE.
        assertEquals(1, version(PathConfig.PLUGIN_DIR + FILE));
        // A copied jar on its own is not reported as installed.
        assertFalse(PluginPathUtils.isPluginInstalled(context, ID));

        // the downloaded copy is newer: it stays
        putPlugin(2, PathConfig.PLUGIN_DIR + FILE);
        // Installs the downloaded version 2 with a listener that ignores progress, so the state
        // becomes NORMAL and version 2 is kept.
        PluginPathUtils.prepareOnlinePlugin(context, PluginType.MYPHONE_TYPE, FILE, new NoOpProgressListener());
        assertEquals(PluginState.NORMAL, PluginStatusUtils.getPluginState(context, PathConfig.PLUGIN_DIR, ID, FILE));
        assertEquals(2, version(PathConfig.PLUGIN_DIR + FILE));

        // a newer bundled copy replaces it
        putPlugin(1, PathConfig.PLUGIN_DIR + FILE);
        // The built-in directory now holds both the _1 and the _2 jar, and the plugin directory
        // holds version 1, so the bundled version 2 is the newest.
        putPlugin(2, PathConfig.BUILT_IN_PLUGIN_DIR + ID + "_2.jar");
        assertEquals(PluginState.OUT_OF_SYNC_FOR_OUTTER,
                PluginStatusUtils.getPluginState(context, PathConfig.PLUGIN_DIR, ID, FILE));
        assertEquals(2, version(PathConfig.PLUGIN_DIR + FILE));
        assertFalse(PluginPathUtils.isPluginInstalled(context, ID));
    }
}
