/*
 * Stores download task records in a single SQLite table, one row per theme ID, behind a lazily
 * created singleton. The constructor creates the table. Every later query or write opens the
 * database, does its work and closes it again in its own try block, printing and swallowing any
 * exception. saveTask inserts or updates by theme ID, updateNewThemeId marks a row as replaced by
 * another ID, and getResolvedId reads that replacement back.
 */
package com.nd.hilauncherdev.shop.shop3.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DownloadDatabase {

    public static String DB_NAME = "shopdata.db";
    public static boolean initialized = false;

    private Context context;
    private static DownloadDatabase instance;

    private DownloadDatabase(Context context) {
        this.context = context;
        try {
            SQLiteDatabase db = openDatabase();
            db.execSQL("CREATE TABLE IF NOT EXISTS DowningTask(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "themeName TEXT," +
                    "themeID TEXT," +
                    "startID TEXT," +
                    "isUpdate INTEGER," +
                    "state INTEGER," +
                    "themeVersion INTEGER," +
                    "downUrl TEXT," +
                    "picUrl TEXT," +
                    "price TEXT," +
                    "marketUrl TEXT," +
                    "tmpFilePath TEXT," +
                    "totalSize INTEGER," +
                    "newThemeID TEXT," +
                    "usedFlag INTEGER," +
                    "cid TEXT" + ");");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call creates the instance and the table; the context passed on later calls is
     * ignored.
     */
    public static DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDatabase(context);
        }
        return instance;
    }

    /**
     * Returns null if opening throws; the caller's next call on it then fails inside the caller's
     * own try block and is printed.
     */
    private SQLiteDatabase openDatabase() {
        SQLiteDatabase db = null;
        try {
            db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db;
    }

    public boolean saveTask(DownloadRecord task) {
        ContentValues cv = new ContentValues();
        cv.put("themeName", task.themeName);
        cv.put("themeID", task.themeId);
        cv.put("startID", task.startId);
        cv.put("isUpdate", task.isUpdate);
        cv.put("state", task.state);
        cv.put("themeVersion", task.themeVersion);
        cv.put("downUrl", task.downUrl);
        cv.put("picUrl", task.picUrl);
        cv.put("price", task.price);
        cv.put("marketUrl", task.marketUrl);
        cv.put("tmpFilePath", task.tmpFilePath);
        // A zero total size is not written, so an update keeps the stored size and an insert
        // leaves the column NULL.
        if (task.totalSize != 0) {
            cv.put("totalSize", task.totalSize);
        }
        cv.put("newThemeID", task.newThemeId);
        cv.put("usedFlag", task.usedFlag);
        cv.put("cid", task.cid);
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            // Upsert keyed by themeID: a new theme inserts a row, and a known theme has every
            // column put above overwritten on its existing row.
            DownloadRecord item = findTask(task.themeId);
            if (item == null) {
                cv.put("themeID", task.themeId);
                db.insertOrThrow("DowningTask", null, cv);
            } else {
                String where = "themeID=?";
                db.update("DowningTask", cv, where, new String[]{task.themeId});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
        // True is returned in every case, since exceptions are printed rather than passed on.
        return true;
    }

    /**
     * Indexes follow the column order of the CREATE TABLE statement under select *, with index 0
     * being _id, so for example index 5 is state; adding or reordering columns requires updating
     * these indexes.
     */
    private DownloadRecord readRecord(Cursor c) {
        DownloadRecord record = new DownloadRecord();
        record.themeName = c.getString(1);
        record.themeId = c.getString(2);
        record.startId = c.getInt(3);
        record.isUpdate = c.getInt(4);
        record.state = c.getInt(5);
        record.themeVersion = c.getInt(6);
        record.downUrl = c.getString(7);
        record.picUrl = c.getString(8);
        record.price = c.getString(9);
        record.marketUrl = c.getString(10);
        record.tmpFilePath = c.getString(11);
        record.totalSize = c.getLong(12);
        record.newThemeId = c.getString(13);
        record.usedFlag = c.getInt(14);
        record.cid = c.getString(15);
        return record;
    }

    public DownloadRecord findTask(String themeid) {
        DownloadRecord record = null;
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = openDatabase();
            c = db.rawQuery("select * from DowningTask where themeID=?", new String[]{themeid});
            // Only the first matching row is read; null is returned when none matches or the query
            // fails.
            if (c.moveToFirst()) {
                record = readRecord(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
        return record;
    }

    public int deleteTask(String themeid) {
        SQLiteDatabase db = null;
        int rows = 0;
        try {
            db = openDatabase();
            // Rows are matched on newThemeID rather than themeID, so this removes the records
            // whose replacement ID equals the argument.
            rows = db.delete("DowningTask", "newThemeID=?", new String[]{themeid});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
        return rows;
    }

    public void updateNewThemeId(String previousThemeId, String laterThemeId) {
        try {
            DownloadRecord previous = findTask(previousThemeId);
            if (previous != null) {
                previous.newThemeId = laterThemeId;
                // State 3 is the value getResolvedId checks for, so after updateNewThemeId("a",
                // "b") a lookup of "a" yields "b".
                previous.state = 3;
                saveTask(previous);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getResolvedId(String id) {
        SQLiteDatabase db = null;
        Cursor c = null;
        String resolvedId = null;
        try {
            db = openDatabase();
            c = db.rawQuery("select * from DowningTask where themeID=?", new String[]{id});
            if (c.moveToFirst()) {
                DownloadRecord record = readRecord(c);
                // Rows in any other state, and missing rows, give null; a state-3 row without a
                // new ID falls back to its own themeID.
                if (record.state == 3) {
                    resolvedId = record.newThemeId != null ? record.newThemeId : record.themeId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
        return resolvedId;
    }
}
