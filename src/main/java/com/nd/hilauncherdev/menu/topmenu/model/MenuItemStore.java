/*
 * Keeps menu resources in one SQLite table through a single helper opened on the application
 * context. queryAll returns every row in insertion order as MenuItemData, insertAll appends a
 * batch in one transaction, and deleteAll empties the table. Because insertAll only appends,
 * replacing the saved page takes deleteAll followed by insertAll. Callers use only the static
 * methods.
 */
package com.nd.hilauncherdev.menu.topmenu.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部菜单资源的本地存储（SQLite），按服务端顺序保存最近一页
 */
public class MenuItemStore extends SQLiteOpenHelper {
    private static final String TABLE = "menu_items";
    private static MenuItemStore instance;
    private final Context context;

    private MenuItemStore(Context context) {
        super(context, "topmenu.db", null, 1);
        this.context = context;
    }

    /**
     * Synchronized so all threads share one helper, which is rebuilt if a different application
     * context arrives. It returns a writable database for reads too; the first call opens or
     * creates the file and runs onCreate.
     */
    private static synchronized SQLiteDatabase db(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MenuItemStore(context.getApplicationContext());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id auto-increments, so ordering by it gives insertion order; the other columns hold
        // MenuItemData fields unchanged.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, resId INTEGER,"
                + " type INTEGER, identifier TEXT, name TEXT, desc TEXT, previewUrl TEXT, linkUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static List queryAll(Context context) {
        List items = new ArrayList();
        // Reads all columns of all rows, ordered by _id.
        Cursor c = db(context).query(TABLE, null, null, null, null, null, "_id");
        try {
            while (c.moveToNext()) {
                MenuItemData item = new MenuItemData();
                // Columns are looked up by name on each row, so their order in the table does not
                // matter.
                item.id = c.getInt(c.getColumnIndex("id"));
                item.resId = c.getInt(c.getColumnIndex("resId"));
                item.type = c.getInt(c.getColumnIndex("type"));
                item.identifier = c.getString(c.getColumnIndex("identifier"));
                item.name = c.getString(c.getColumnIndex("name"));
                item.desc = c.getString(c.getColumnIndex("desc"));
                item.previewUrl = c.getString(c.getColumnIndex("previewUrl"));
                item.linkUrl = c.getString(c.getColumnIndex("linkUrl"));
                items.add(item);
            }
        } finally {
            // Closed in finally, so a failed read does not leak the cursor.
            c.close();
        }
        return items;
    }

    public static void deleteAll(Context context) {
        db(context).delete(TABLE, null, null);
    }

    public static void insertAll(Context context, List items) {
        SQLiteDatabase db = db(context);
        // All inserts share one transaction; if the loop throws, endTransaction rolls back every
        // row of the batch.
        db.beginTransaction();
        try {
            for (Object o : items) {
                MenuItemData item = (MenuItemData) o;
                ContentValues values = new ContentValues();
                values.put("id", item.id);
                values.put("resId", item.resId);
                values.put("type", item.type);
                values.put("identifier", item.identifier);
                values.put("name", item.name);
                values.put("desc", item.desc);
                values.put("previewUrl", item.previewUrl);
                values.put("linkUrl", item.linkUrl);
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
