/*
 * Builds and resolves launch intents through the package manager. It covers launcher-category
 * intents for a component, the activities such an intent matches, whether a package is installed,
 * and a package's own launch intent.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 应用安装相关工具
 */
public class AppInstallUtils {

    /**
     * 启动组件的Intent；组件为空时只带MAIN/LAUNCHER
     */
    public static Intent createIntent(ComponentName component) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(component);
        // NEW_TASK lets callers without an activity start the intent. RESET_TASK_IF_NEEDED brings
        // an app that is already running to the front, as a launch from the home screen would.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /**
     * 所有可从桌面启动的Activity
     */
    public static List queryMainActivities(PackageManager packageManager) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return packageManager.queryIntentActivities(intent, 0);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 应用的启动Intent，没有可启动的Activity时为null
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
