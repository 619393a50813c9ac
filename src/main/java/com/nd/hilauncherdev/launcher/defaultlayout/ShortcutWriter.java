/*
 * Inserts one desktop shortcut row into the items table. The first write resolves the component's
 * activity label as the title and builds its launch intent. It then passes both to the second
 * write, which fills a LauncherItemInfo and lets it produce the column values.
 */
package com.nd.hilauncherdev.launcher.defaultlayout;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;
import com.nd.hilauncherdev.launcher.LauncherProvider;

import java.net.URISyntaxException;

/**
 * 往桌面表写一个1x1的应用图标
 */
class ShortcutWriter {

    static void write(Context context, SQLiteDatabase db, ComponentName component, int screen, int x, int y) {
        PackageManager pm = context.getPackageManager();
        String title;
        try {
            title = pm.getActivityInfo(component, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // A missing activity does not stop the insert; the row is written without a label.
            title = "";
        }
        write(db, x, y, AppInstallUtils.createIntent(component), title, screen);
    }

    static void write(SQLiteDatabase db, int x, int y, Intent intent, String title, int screen) {
        // Only screen, cell, title and intent are set, so the row is 1x1 on the desktop container
        // with itemType 0, the application type.
        LauncherItemInfo item = new LauncherItemInfo();
        item.screen = screen;
        item.cellX = x;
        item.cellY = y;
        item.title = title;
        item.intent = intent;
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        db.insert(LauncherProvider.ITEMS_TABLE, null, values);
    }

    /** 解析Intent URI，格式错误时为null */
    static Intent intentOf(String uri) {
        try {
            return Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
