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
                item.title = c.getString(c.getColumnIndexOrThrow("title"));
                String uri = c.getString(c.getColumnIndexOrThrow("intent"));
                if (uri != null) {
                    try {
                        item.intent = Intent.parseUri(uri, 0);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                String iconPackage = c.getString(c.getColumnIndexOrThrow("iconPackage"));
                if (iconPackage != null) {
                    item.iconResource = new Intent.ShortcutIconResource();
                    item.iconResource.packageName = iconPackage;
                    item.iconResource.resourceName = c.getString(c.getColumnIndexOrThrow("iconResource"));
                }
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
        Uri uri = context.getContentResolver().insert(LauncherProvider.CONTENT_URI, values);
        if (uri != null) {
            item.id = Long.parseLong(uri.getLastPathSegment());
        }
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
        int columns = LauncherLayoutUtil.getColumns(context);
        boolean[][][] occupied = new boolean[LauncherLayoutUtil.SCREEN_COUNT][columns][LauncherLayoutUtil.ROWS];
        for (LauncherItemInfo item : loadItems(context)) {
            if (item.container != ItemInfo.CONTAINER_DESKTOP || item.screen < 0
                    || item.screen >= LauncherLayoutUtil.SCREEN_COUNT) {
                continue;
            }
            for (int x = item.cellX; x < item.cellX + item.spanX && x < columns; x++) {
                for (int y = item.cellY; y < item.cellY + item.spanY && y < LauncherLayoutUtil.ROWS; y++) {
                    occupied[item.screen][x][y] = true;
                }
            }
        }
        for (int i = 0; i < LauncherLayoutUtil.SCREEN_COUNT; i++) {
            int screen = (LauncherLayoutUtil.DEFAULT_SCREEN + i) % LauncherLayoutUtil.SCREEN_COUNT;
            for (int y = 0; y < LauncherLayoutUtil.ROWS; y++) {
                for (int x = 0; x < columns; x++) {
                    if (!occupied[screen][x][y]) {
                        return new int[]{screen, x, y};
                    }
                }
            }
        }
        return null;
    }
}
