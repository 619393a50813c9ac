/*
 * Adds title, intent and icon resource to the desktop row, writing their columns after the base
 * ones.
 */
package com.nd.hilauncherdev.launcher.model;

import android.content.ContentValues;
import android.content.Intent;

import com.nd.hilauncherdev.launcher.info.ItemInfo;

/**
 * 带标题、启动Intent和图标资源的桌面项
 */
public class LauncherItemInfo extends ItemInfo {
    public CharSequence title;
    public Intent intent;
    public Intent.ShortcutIconResource iconResource;

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        // A null title or intent is stored as a null column; the intent is stored as its URI
        // string, which ShortcutWriter.intentOf can parse back.
        values.put("title", title == null ? null : title.toString());
        values.put("intent", intent == null ? null : intent.toUri(0));
        // Without an icon resource, the icon columns are left out entirely.
        if (iconResource != null) {
            values.put("iconPackage", iconResource.packageName);
            values.put("iconResource", iconResource.resourceName);
        }
    }
}
