/*
 * Runs after a locale change. It reloads every desktop item and rewrites each application's stored
 * title with its activity label in the current language. Then, when the context is the Launcher,
 * it asks the desktop to refresh.
 */
package com.nd.hilauncherdev.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;

import com.nd.hilauncherdev.launcher.info.ItemInfo;
import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;

/**
 * 系统语言改变后，按新语言更新桌面上应用的名称
 */
class LocaleUpdater {
    private final Context context;

    LocaleUpdater(Context context) {
        this.context = context;
    }

    void handle() {
        PackageManager pm = context.getPackageManager();
        for (LauncherItemInfo item : LauncherModel.loadItems(context)) {
            // loadItems already dropped application rows without a component, so getComponent
            // below is not null.
            if (item.itemType != ItemInfo.ITEM_TYPE_APPLICATION) {
                continue;
            }
            try {
                ContentValues values = new ContentValues();
                values.put("title", pm.getActivityInfo(item.intent.getComponent(), 0).loadLabel(pm).toString());
                // Each title is written by its own update matched on _id, so if an update fails
                // midway, the earlier titles stay changed.
                context.getContentResolver().update(LauncherProvider.CONTENT_URI, values, "_id = ?",
                        new String[]{String.valueOf(item.id)});
            } catch (PackageManager.NameNotFoundException e) {
                // 应用已不在，名称不变
            }
        }
        if (context instanceof Launcher) {
            ((Launcher) context).getDesktopController().refresh();
        }
    }
}
