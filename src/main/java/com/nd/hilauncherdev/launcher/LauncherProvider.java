/*
 * Provides a content provider over one SQLite table, favorites, stored in launcher.db. query,
 * insert, update and delete all act on that table whatever URI they receive, and pass selection
 * and arguments straight through. DatabaseHelper creates the table on first database access. At
 * that moment it also writes the default desktop: first the layout chosen by column count, then
 * one of each built-in widget placed in the remaining space.
 */
package com.nd.hilauncherdev.launcher;

import android.appwidget.AppWidgetHost;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.nd.hilauncherdev.launcher.defaultlayout.DefaultLayoutA;
import com.nd.hilauncherdev.launcher.defaultlayout.DefaultLayoutB;
import com.nd.hilauncherdev.launcher.defaultlayout.DefaultLayoutBase;
import com.nd.hilauncherdev.launcher.info.ItemInfo;

/**
 * 桌面项数据库；首次建库时写入默认桌面
 */
public class LauncherProvider extends ContentProvider {
    public static final String AUTHORITY = "com.nd.android.launcher91.launcher.settings";
    public static final String ITEMS_TABLE = "favorites";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + ITEMS_TABLE);

    private DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + ITEMS_TABLE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(ITEMS_TABLE, projection, selection, selectionArgs, null, null,
                sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(ITEMS_TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure, which becomes a null URI here;
        // LauncherModel depends on that to leave the item id unset.
        return id < 0 ? null : ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(ITEMS_TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(ITEMS_TABLE, selection, selectionArgs);
    }

    static class DatabaseHelper extends SQLiteOpenHelper {
        private final Context context;

        DatabaseHelper(Context context) {
            // The table and the default desktop are built in onCreate, which runs only when
            // launcher.db does not yet exist at version 1.
            super(context, "launcher.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // appWidgetId defaults to -1, the same value PackageUninstallHandler checks before
            // releasing a widget id.
            db.execSQL("CREATE TABLE " + ITEMS_TABLE + " (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT,"
                    + " container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER,"
                    + " spanY INTEGER, itemType INTEGER, iconType INTEGER, iconPackage TEXT, iconResource TEXT,"
                    + " appWidgetId INTEGER NOT NULL DEFAULT -1, packageName TEXT)");
            // 五列的桌面用加宽的布局
            DefaultLayoutBase layout = LauncherLayoutUtil.getColumns(context) >= 5
                    ? new DefaultLayoutB() : new DefaultLayoutA();
            layout.loadItems(context, db, new AppWidgetHost(context, Launcher.APPWIDGET_HOST_ID));
            // Built-in widgets are inserted after the default layout, so the slot search sees the
            // cells that layout already occupies.
            placeBuiltinWidgets(db);
        }

        /** 桌面自带的小部件各放一个，放不下的不放 */
        private void placeBuiltinWidgets(SQLiteDatabase db) {
            // Each findSlot call queries the table again and tries screens in SIDE_SCREENS order,
            // 0 then 2, each scanned top row first and left to right. For example, on a 4-column
            // screen 0 with no desktop items, the first widget (4x1) gets cell (0,0).
            for (int i = 0; i < LauncherLayoutUtil.BUILTIN_WIDGET_LAYOUTS.length; i++) {
                ItemInfo item = new ItemInfo();
                item.itemType = ItemInfo.ITEM_TYPE_BUILTIN_WIDGET;
                item.packageName = LauncherLayoutUtil.BUILTIN_WIDGET_LAYOUTS[i];
                item.spanX = LauncherLayoutUtil.BUILTIN_WIDGET_SPANS[i][0];
                item.spanY = LauncherLayoutUtil.BUILTIN_WIDGET_SPANS[i][1];
                int[] cell = WidgetSlotFinder.findSlot(db, item.spanX, item.spanY, LauncherLayoutUtil.SIDE_SCREENS);
                // A widget that fits on neither side screen is skipped; it is never placed on the
                // main screen.
                if (cell != null) {
                    item.screen = cell[0];
                    item.cellX = cell[1];
                    item.cellY = cell[2];
                    ContentValues values = new ContentValues();
                    item.onAddToDatabase(values);
                    db.insert(ITEMS_TABLE, null, values);
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
