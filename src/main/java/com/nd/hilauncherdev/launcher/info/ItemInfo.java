/*
 * Models one row of the desktop table: container, screen, cell, span, type and widget data.
 * onAddToDatabase writes these to ContentValues, and subclasses extend it with their own columns.
 */
package com.nd.hilauncherdev.launcher.info;

import android.content.ContentValues;

/**
 * 桌面数据库中的一项
 */
public class ItemInfo {
    /** 放在桌面上（否则为所在文件夹的id） */
    public static final long CONTAINER_DESKTOP = -100;

    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_FOLDER = 2;
    /** 桌面自带的功能快捷方式 */
    public static final int ITEM_TYPE_BUILTIN_SHORTCUT = 2012;
    /** 桌面自带的小部件，packageName为其布局名 */
    public static final int ITEM_TYPE_BUILTIN_WIDGET = 2013;
    /** 插件小部件 */
    public static final int ITEM_TYPE_PLUGIN_WIDGET = 10000;

    /**
     * Stays -1 until the row has an id; onAddToDatabase never writes it.
     */
    public long id = -1;
    public long container = CONTAINER_DESKTOP;
    public int screen;
    public int cellX;
    public int cellY;
    /**
     * Items default to a single cell.
     */
    public int spanX = 1;
    public int spanY = 1;
    public int itemType;
    public int appWidgetId = -1;
    /** 小部件所属的包或插件名 */
    public String packageName;

    /**
     * Writes every column except id; subclasses call super first and then add their own columns.
     */
    public void onAddToDatabase(ContentValues values) {
        values.put("container", container);
        values.put("screen", screen);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
        values.put("itemType", itemType);
        values.put("appWidgetId", appWidgetId);
        values.put("packageName", packageName);
    }
}
