/*
 * Entry points for the theme screens. Opening the theme manager or the shop first removes themes
 * that are installed as apps but whose packages are no longer on the device: they are deleted from
 * the theme database and a list refresh is broadcast. Applying a theme is handed to the desktop's
 * receiver by broadcast.
 */
package com.nd.hilauncherdev.theme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.data.ThemeInfo;
import com.nd.hilauncherdev.theme.db.ThemeDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题界面的入口
 */
public class ThemeNavigator {

    /**
     * 启动主题管理：已在桌面以外卸载的主题应用从主题库中删去，本地主题列表随之刷新
     */
    public static void startThemeManager(Context context) {
        // IDs are collected first and deleted only after the cursor is closed, so no deletion runs
        // while the query is still being read.
        List<String> removed = new ArrayList<String>();
        Cursor c = ThemeDatabase.getInstance(context).query("select ID from Theme where type = ?",
                new String[]{String.valueOf(ThemeInfo.TYPE_APK)});
        while (c.moveToNext()) {
            try {
                context.getPackageManager().getPackageInfo(c.getString(0), 0);
            } catch (PackageManager.NameNotFoundException e) {
                removed.add(c.getString(0));
            }
        }
        c.close();
        for (String themeId : removed) {
            ThemeManager.getInstance().deleteTheme(context, themeId);
        }
        // The refresh is sent only when at least one theme was removed, so an unchanged list never
        // makes listeners reload.
        if (!removed.isEmpty()) {
            context.sendBroadcast(new Intent(ThemeActions.ACTION_THEME_LIST_REFRESH));
        }
    }

    /** 主题商店打开时：同主题管理，删去已卸载的主题 */
    public static void openThemeShop(Context context) {
        startThemeManager(context);
    }

    /**
     * 应用本地主题 themeId（连同其壁纸）：交给桌面进程的主题接收器（OnlineThemeOperateAssit），
     * 主题商店在自己的进程中
     */
    public static void applyTheme(Context context, String themeId) {
        context.sendBroadcast(new Intent("nd.pandahome.request.theme.apply").putExtra("themeid", themeId));
    }
}
