/*
 * SQLite helper for theme.db and its single Theme table. One instance is shared per application
 * context, and all reads and writes go through query and execSQL.
 */
package com.nd.hilauncherdev.theme.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地主题库：表 Theme，每个已安装的主题一行。scene_id 为 "-1" 的是不属于情景的主题
 */
public class ThemeDatabase extends SQLiteOpenHelper {
    private static ThemeDatabase instance;
    private final Context context;

    private ThemeDatabase(Context context) {
        super(context, "theme.db", null, 1);
        this.context = context;
    }

    /** 每个应用一个连接 */
    public static synchronized ThemeDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new helper is made only when none exists or the application context differs. The
        // method is synchronized so two threads cannot each create one.
        if (instance == null || instance.context != app) {
            instance = new ThemeDatabase(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is created here; save() in ThemeInfo writes all of them, so adding a column
        // means updating both.
        db.execSQL("create table Theme (ID text primary key, ID_FLAG text, NAME text, EN_NAME text, DESC text,"
                + " EN_DESC text, Version text, versioncode text, type text, install_time integer, PATH text,"
                + " res_type integer, support_v6 integer, guarded integer, guarded_version integer,"
                + " launcher_min_version integer, scene_id text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String sql, String[] args) {
        // The ? placeholders in sql are bound from args in order. The returned cursor stays open
        // until the caller closes it, as ThemeNavigator does.
        return getReadableDatabase().rawQuery(sql, args);
    }

    public void execSQL(String sql, Object[] args) {
        getWritableDatabase().execSQL(sql, args);
    }

    /** 调用者用完后关闭；库为全进程共用的一个连接，保持打开，下次查询不必重开 */
    @Override
    public void close() {
    }
}
