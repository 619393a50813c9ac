/*
 * Singleton start listener that, when the launcher starts, forwards the event to the launcher's
 * navigation view, which then calls into the loaded navigation plugin.
 */
package com.nd.hilauncherdev.launcher.navigation;

import android.content.Context;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.launcher.support.LauncherStartListener;

public class DynamicNavigationLoader implements LauncherStartListener {

    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static DynamicNavigationLoader instance = new DynamicNavigationLoader();

    public static DynamicNavigationLoader getInstance() {
        return instance;
    }

    private DynamicNavigationLoader() {
    }

    public static void moveFavoriteToHistory(Context context) {
    }

    public static void clearFavIcon() {
    }

    public static void initNavigationDataVersion(int version, int oldVersion, int minflagVersion) {
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onLauncherStart(Context context) {
        // Requires AppEnvironment.getLauncher() and its navigation view to be non-null at start
        // time.
        AppEnvironment.getLauncher().getNavigationView().onLauncherStart();
    }

}
