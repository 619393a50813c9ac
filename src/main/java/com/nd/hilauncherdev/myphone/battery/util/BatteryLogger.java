/*
 * SQLite helper for a memory_usage table of (time, used_kb) rows. logMemoryUsage inserts one row
 * stamped with the current time in milliseconds, and cleanOldRecords deletes rows older than the
 * retention period.
 */
package com.nd.hilauncherdev.myphone.battery.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 电池日志库：按时间记下的内存占用
 */
public class BatteryLogger extends SQLiteOpenHelper {
    private static final String TABLE = "memory_usage";
    /** 记录保留的天数 */
    private static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public BatteryLogger(Context context) {
        super(context, "battery_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (time INTEGER, used_kb INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 记下此刻已用的内存(KB) */
    public void logMemoryUsage(long usedKb) {
        ContentValues values = new ContentValues();
        values.put("time", System.currentTimeMillis());
        values.put("used_kb", usedKb);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** 删除保留期以前的记录 */
    public void cleanOldRecords() {
        // The cutoff is now minus KEEP_MILLIS, passed as a bound argument; because the test is
        // strictly less-than, a row exactly at the cutoff is kept.
        getWritableDatabase().delete(TABLE, "time < ?",
                new String[] { String.valueOf(System.currentTimeMillis() - KEEP_MILLIS) });
    }
}
