/*
 * Persists desktop items through LauncherProvider's content URI. loadItems turns each row into a
 * LauncherItemInfo. addItemToDatabase inserts one item and writes the generated row id back onto
 * it. findEmptyCell hands the desktop rows to WidgetSlotFinder, and removePackageItems deletes
 * rows by package. Everything goes through the ContentResolver, so any component holding a Context
 * can call these methods.
 */
package com.nd.hilauncherdev.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.nd.hilauncherdev.launcher.info.ItemInfo;
import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 读写桌面项数据库
 */
public class LauncherModel {

    /**
     * 读出所有桌面项（含文件夹内的），按容器和位置排序。没有指向组件的应用项不显示
     */
    public static List<LauncherItemInfo> loadItems(Context context) {
        List<LauncherItemInfo> items = new ArrayList<LauncherItemInfo>();
        // Sorting by container, screen, cellY, cellX groups items by container and, within a
        // screen, returns them in reading order, top row first.
        Cursor c = context.getContentResolver().query(LauncherProvider.CONTENT_URI, null, null, null,
                "container, screen, cellY, cellX");
        if (c == null) {
            return items;
        }
        try {
            while (c.moveToNext()) {
                LauncherItemInfo item = new LauncherItemInfo();
                item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                item.container = c.getLong(c.getColumnIndexOrThrow("container"));
                item.screen = c.getInt(c.getColumnIndexOrThrow("screen"));
                item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                item.itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                item.appWidgetId = c.getInt(c.getColumnIndexOrThrow("appWidgetId"));
                item.packageName = c.getString(c.getColumnIndexOrThrow("packageName"));
                item.title = c.getString(c.getColumnIndexOrThrow("title"));
                // A malformed intent string is only logged and the item keeps a null intent. For
                // an application row, that means the row is dropped below.
                String uri = c.getString(c.getColumnIndexOrThrow("intent"));
                if (uri != null) {
                    try {
                        item.intent = Intent.parseUri(uri, 0);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                String iconPackage = c.getString(c.getColumnIndexOrThrow("iconPackage"));
                // The icon resource is built only when iconPackage is set; its resource name may
                // still be null.
                if (iconPackage != null) {
                    item.iconResource = new Intent.ShortcutIconResource();
                    item.iconResource.packageName = iconPackage;
                    item.iconResource.resourceName = c.getString(c.getColumnIndexOrThrow("iconResource"));
                }
                // Rows of other item types are kept even without an intent; only application rows
                // need a component to be shown.
                if (item.itemType == ItemInfo.ITEM_TYPE_APPLICATION
                        && (item.intent == null || item.intent.getComponent() == null)) {
                    continue;
                }
                items.add(item);
            }
        } finally {
            c.close();
        }
        return items;
    }

    public static void addItemToDatabase(Context context, ItemInfo item, boolean notify) {
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        // The provider returns null when the insert fails, which leaves item.id untouched.
        // Otherwise the id is the last path segment, e.g. …/favorites/12 gives 12.
        Uri uri = context.getContentResolver().insert(LauncherProvider.CONTENT_URI, values);
        if (uri != null) {
            item.id = Long.parseLong(uri.getLastPathSegment());
        }
        // With notify false, observers of CONTENT_URI hear nothing, so a batch of inserts can be
        // followed by a single change notice.
        if (notify) {
            context.getContentResolver().notifyChange(LauncherProvider.CONTENT_URI, null);
        }
    }

    /**
     * 桌面上的第一个空格，从主屏找起
     *
     * @return {屏, x, y}，桌面已满时为null
     */
    public static int[] findEmptyCell(Context context) {
        Cursor rows = context.getContentResolver().query(LauncherProvider.CONTENT_URI, null,
                WidgetSlotFinder.DESKTOP_ROWS, null, null);
        try {
            // Searches for one 1x1 cell, trying screens in the order 1, 2, then 0, each scanned
            // top row first and left to right.
            return WidgetSlotFinder.findSlot(rows, LauncherLayoutUtil.getColumns(context), 1, 1, true);
        } finally {
            rows.close();
        }
    }

    /** 删除属于某个包的桌面项 */
    public void removePackageItems(Context context, String packageName) {
        context.getContentResolver().delete(LauncherProvider.CONTENT_URI, "packageName = ?",
                new String[]{packageName});
    }
}
