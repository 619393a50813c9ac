/*
 * Fixed folder paths built once from the external-storage root; several names are aliases for the
 * same folder, so either name gives the same path.
 */
package com.nd.hilauncherdev.datamodel;

import android.os.Environment;

import com.nd.hilauncherdev.kitset.util.DensityUtil;

/**
 * The app's folders on external storage; each ends with "/".
 */
public class PathConfig {
    /**
     * Computed when the class loads, so a storage root that changes later is not picked up by any
     * of these paths.
     */
    public static final String BASE_DIR = Environment.getExternalStorageDirectory().getPath() + "/PandaHome2/";
    public static final String DOWNLOAD_PATH = BASE_DIR + "download/";
    /**
     * The same string as DOWNLOAD_PATH, just as pluginDir is the same as PLUGIN_DIR.
     */
    public static final String DOWNLOAD_DIR = DOWNLOAD_PATH;
    public static final String PLUGIN_DIR = BASE_DIR + "plugin/";
    public static final String pluginDir = PLUGIN_DIR;
    /** Plugins that come with the app, copied out to PLUGIN_DIR when newer. */
    public static final String BUILT_IN_PLUGIN_DIR = BASE_DIR + "plugin/builtin/";

    /** A small screen (under 800 pixels high) that gets the tighter layouts. */
    public static boolean isCompactLayout() {
        // Index 1 of the screen size is taken as the height: 480 by 800 is not compact, but 480 by
        // 760 is.
        return DensityUtil.getScreenSize()[1] < 800;
    }
}
