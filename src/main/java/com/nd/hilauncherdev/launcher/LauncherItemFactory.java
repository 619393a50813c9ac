/*
 * Static facade over ItemFactoryDelegate for creating launcher items, looking them up by key or
 * package, and running settings steps; each method only forwards its arguments and returns the
 * delegate's result. Item creation goes through createItemOnScreen, and createItem fills in the
 * workspace's current screen. The settings methods call static delegate methods, while the others
 * use the singleton instance.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;

import com.nd.hilauncherdev.item.ItemFactoryDelegate;
import com.nd.hilauncherdev.launcher.info.LaunchInfo;
import com.nd.hilauncherdev.settings.SettingsManager;

public class LauncherItemFactory {

    /**
     * Places the item on whatever screen the workspace shows at call time; use createItemOnScreen
     * to choose the screen.
     */
    public static LaunchInfo createItem(Launcher launcher, int type, int spanXY, String key) {
        return createItemOnScreen(launcher, type, spanXY, key, launcher.getWorkspace().getCurrentScreen());
    }

    public static LaunchInfo createItemOnScreen(Launcher launcher, int type, int spanXY, String key, int screen) {
        return ItemFactoryDelegate.getInstance().createItemOnScreen(launcher, type, spanXY, key, screen);
    }

    public static LaunchInfo createItemForContext(Context context, String key) {
        return ItemFactoryDelegate.getInstance().createItemForContext(context, key);
    }

    public static String resolveItemKey(String key) {
        return ItemFactoryDelegate.getInstance().resolveItemKey(key);
    }

    public static LaunchInfo getItemByPackage(Context context, String intent) {
        return ItemFactoryDelegate.getInstance().getItemByPackage(context, intent);
    }

    public static String getItemKey(Context context, String intent) {
        return ItemFactoryDelegate.getInstance().getItemKey(context, intent);
    }

    /**
     * These six settings operations share one signature, differ only in which delegate step they
     * run, and return nothing.
     */
    public static void applySettings(Launcher launcher, SettingsManager settingsManager) {
        ItemFactoryDelegate.applySettings(launcher, settingsManager);
    }

    public static void restoreSettings(Launcher launcher, SettingsManager settingsManager) {
        ItemFactoryDelegate.restoreSettings(launcher, settingsManager);
    }

    public static void saveSettings(Launcher launcher, SettingsManager settingsManager) {
        ItemFactoryDelegate.saveSettings(launcher, settingsManager);
    }

    public static void resetSettings(Launcher launcher, SettingsManager settingsManager) {
        ItemFactoryDelegate.resetSettings(launcher, settingsManager);
    }

    public static void migrateSettings(Launcher launcher, SettingsManager settingsManager) {
        ItemFactoryDelegate.migrateSettings(launcher, settingsManager);
    }

    public static void syncSettings(Launcher launcher, SettingsManager settingsManager) {
        ItemFactoryDelegate.syncSettings(launcher, settingsManager);
    }

    /**
     * Checks by key through the same delegate instance as the lookups above.
     */
    public static boolean hasItem(Context context, String key) {
        return ItemFactoryDelegate.getInstance().hasItem(context, key);
    }

}
