/*
 * Opens the system's default-home settings, or a plain HOME intent when that settings screen does
 * not exist. It also reads the guide's feature list from resources.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.nd.android.launcher91.R;

/**
 * 系统相关
 */
public class SystemUtil {

    /**
     * 让用户选本桌面为默认桌面：打开系统的默认桌面设置，没有时弹出桌面选择
     */
    public static void setDefaultLauncher(Context context) {
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
        // resolveActivity returns null when no activity handles the settings action; only then is
        // the HOME intent used instead.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtil.startActivitySafely(context, intent);
    }

    /** 新手引导最后一页列出的功能 */
    public static String[] getReadMeItems(Context context) {
        return context.getResources().getStringArray(R.array.readme_items);
    }
}
