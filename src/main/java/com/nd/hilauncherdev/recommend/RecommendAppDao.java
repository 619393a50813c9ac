/*
 * Stores recommended-app records in the RecommendApp table of LauncherDatabase and reads them back
 * as RecommendApp objects. Each public method opens its own connection, does its work through
 * private helpers that take that open connection, and closes it in a finally block, so the helpers
 * need a db that is already open. Exceptions are printed and swallowed, so callers get a default
 * result instead: false, null, an empty Vector or no change. Writes are keyed by package_name:
 * saving looks the row up first and then inserts or updates it.
 */
package com.nd.hilauncherdev.recommend;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nd.hilauncherdev.app.db.LauncherDatabase;
import com.nd.hilauncherdev.recommend.newrecommend.RecommendApp;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class RecommendAppDao {

    /**
     * 检查该应用是否为推荐应用
     *
     * @param db
     * @param packageName
     * @return
     */
    private static boolean hasRecommendApp(LauncherDatabase db, String packageName) {
        // Also false when the lookup throws, because queryRecommendApp then returns null.
        return queryRecommendApp(db, packageName) != null;
    }

    /**
     * 检查该应用是否为推荐应用
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isRecommendApp(Context context, String packageName) {
        // The connection is opened for this single check; any failure, including failing to open,
        // gives false.
        LauncherDatabase db = null;
        try {
            db = LauncherDatabase.open(context);
            if (hasRecommendApp(db, packageName)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return false;
    }

    /**
     * Returns the row for packageName as a RecommendApp, or null when there is no row or the query
     * fails. If several rows share the name, the loop keeps overwriting retApp, so the last row
     * wins.
     */
    private static RecommendApp queryRecommendApp(LauncherDatabase db, String packageName) {
        RecommendApp retApp = null;
        Cursor c = null;
        try {
            // 转义单引号,避免拼接进SQL语句时出错
            String escapedName = packageName == null ? null : packageName.replace("'", "''");
            // Example: a'b becomes a''b inside the quotes. A null name is formatted as the text
            // null, so it matches only a row holding that text.
            c = db.query(String.format("SELECT * FROM RecommendApp where package_name = '%s'", escapedName));
            while (c != null && c.moveToNext()) {
                // Columns are read by position with the same index-to-field mapping as
                // queryRecommendApps, so a change to the table's column order affects both
                // readers. The package name comes from the argument here, not from column 1.
                retApp = new RecommendApp(packageName, c.getInt(9));
                retApp.title = c.getString(2);
                retApp.mainActivity = c.getString(3);
                retApp.description = c.getString(4);
                retApp.downloadUrl = c.getString(5);
                retApp.fromWho = c.getInt(6);
                retApp.iconPath = c.getString(7);
                retApp.iconData = c.getBlob(8);
                retApp.type = c.getInt(9);
                retApp.apkSize = c.getString(10);
                // fillContentValues stores the flag as 1 or 0; any non-zero value reads back as
                // true.
                retApp.isLastAdded = c.getInt(11) != 0;
                retApp.themeId = c.getString(12);
                retApp.additionInfo = c.getString(13);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return retApp;
    }

    /**
     * 插入推荐应用
     *
     * @param db
     * @param recommendApp
     */
    private static void insertRecommendApp(LauncherDatabase db, RecommendApp recommendApp) {
        // The new row needs its key, so package_name is included. insertOrThrow surfaces a failed
        // insert as an exception, which saveRecommendApp catches and prints.
        ContentValues values = new ContentValues();
        fillContentValues(recommendApp, values, true);
        // inserts a record
        db.insertOrThrow("RecommendApp", null, values);
    }

    /**
     * 更新推荐应用信息
     *
     * @param db
     * @param recommendApp
     */
    private static void updateRecommendApp(LauncherDatabase db, RecommendApp recommendApp) {
        ContentValues values = new ContentValues();
        // package_name is left out of the values because it is the match key in the where clause
        // below. Every other field of the object is written, so null fields replace stored values
        // with null.
        fillContentValues(recommendApp, values, false);
        String where = "package_name=?";
        String whereArgs[] = new String[]{recommendApp.packageName};
        db.update("RecommendApp", values, where, whereArgs);
    }

    private static void fillContentValues(RecommendApp recommendApp,
                                          ContentValues values, boolean includePackageNameInValue) {
        // The flag controls only package_name; the other twelve columns are always written, with
        // isLastAdded stored as 1 or 0.
        if (includePackageNameInValue) {
            values.put("package_name", recommendApp.packageName);
        }
        values.put("title", recommendApp.title);
        values.put("main_activity", recommendApp.mainActivity);
        values.put("description", recommendApp.description);
        values.put("download_url", recommendApp.downloadUrl);
        values.put("from_who", recommendApp.fromWho);
        values.put("icon_path", recommendApp.iconPath);
        values.put("icon_data", recommendApp.iconData);
        values.put("type", recommendApp.type);
        values.put("apk_size", recommendApp.apkSize);
        values.put("is_last_added", recommendApp.isLastAdded ? 1 : 0);
        values.put("theme_id", recommendApp.themeId);
        values.put("addition_info", recommendApp.additionInfo);
    }

    /**
     * 获得推荐应用的icon
     *
     * @param context
     * @param recommendApp
     * @return
     */
    public static Bitmap getRecommendIcon(Context context, String recommendApp) {
        // Returns null when there is no record, no stored icon bytes, or bytes that cannot be
        // decoded. The parameter named recommendApp is the package name passed to getRecommendApp.
        Bitmap bmpIcon = null;
        RecommendApp app = getRecommendApp(context, recommendApp);
        if (app != null && app.iconData != null) {
            bmpIcon = BitmapFactory.decodeByteArray(app.iconData, 0, app.iconData.length);
        }
        return bmpIcon;
    }

    public static void saveRecommendApp(Context context, RecommendApp recommendApp) {
        // Returns without touching the database when any input needed for the lookup is missing.
        if (context == null || recommendApp == null || recommendApp.packageName == null) {
            return;
        }

        LauncherDatabase db = null;
        try {
            db = LauncherDatabase.open(context);
            // The existence check and the write share one open connection, which makes the call an
            // insert-or-update keyed on package_name.
            if (!hasRecommendApp(db, recommendApp.packageName)) {
                insertRecommendApp(db, recommendApp);
            } else {
                updateRecommendApp(db, recommendApp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public static RecommendApp getRecommendApp(Context context, String packageName) {
        RecommendApp retApp = null;
        // A null context or name skips the database and returns null.
        if (context != null && packageName != null) {
            LauncherDatabase db = null;
            try {
                db = LauncherDatabase.open(context);
                retApp = queryRecommendApp(db, packageName);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return retApp;
    }

    public static void clearRecommendApps(Context context) {
        if (context != null) {
            LauncherDatabase db = null;
            try {
                db = LauncherDatabase.open(context);
                // A null where clause deletes every row in the table.
                db.delete("RecommendApp", null, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * 由type删除
     *
     * @param context
     */
    public static void deleteRecommendAppsByType(Context context, int type) {
        if (context == null) {
            return;
        }

        LauncherDatabase db = null;
        try {
            db = LauncherDatabase.open(context);
            String delWhere = "type=?";
            // The type is bound as a string argument, so 2 becomes "2".
            String delArg[] = new String[]{String.valueOf(type)};
            db.delete("RecommendApp", delWhere, delArg);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns every row that matches both filters as a raw Vector of RecommendApp. The Vector is
     * empty when nothing matches or the query fails. Unlike queryRecommendApp, this method reads
     * the package name from column 1.
     */
    public static Vector queryRecommendApps(Context context, int type, int isLastAdded) {
        Vector vec = new Vector();
        LauncherDatabase db = null;
        Cursor cursor = null;
        try {
            db = LauncherDatabase.open(context);
            // Both values are ints, so they go straight into the SQL without escaping. For
            // example, type 2 with isLastAdded 0 gives where is_last_added = 0 and type = 2; pass
            // 0 or 1 to match the stored flag.
            cursor = db.query(String.format("select * from RecommendApp where is_last_added = %s and type = %s",
                    isLastAdded, type));
            while (cursor != null && cursor.moveToNext()) {
                RecommendApp app = new RecommendApp();
                app.packageName = cursor.getString(1);
                app.title = cursor.getString(2);
                app.mainActivity = cursor.getString(3);
                app.description = cursor.getString(4);
                app.downloadUrl = cursor.getString(5);
                app.fromWho = cursor.getInt(6);
                app.iconPath = cursor.getString(7);
                app.iconData = cursor.getBlob(8);
                app.type = cursor.getInt(9);
                app.apkSize = cursor.getString(10);
                app.isLastAdded = cursor.getInt(11) != 0;
                app.themeId = cursor.getString(12);
                app.additionInfo = cursor.getString(13);
                vec.add(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return vec;
    }

    /**
     * 更新`最新应用`信息
     *
     * @param context
     * @param packages
     * @param isLastAdded
     */
    public static void updateLastAdded(Context context, Vector packages, boolean isLastAdded) {
        // Sets the flag on every object in packages, even those with no stored row, but writes
        // back only the ones whose package already has a row. Each write goes through
        // updateRecommendApp, so the object's other fields are saved too. An exception ends the
        // loop, and rows written before it stay updated.
        LauncherDatabase db = null;
        try {
            db = LauncherDatabase.open(context);
            for (Iterator iter = packages.iterator(); iter.hasNext(); ) {
                RecommendApp app = (RecommendApp) iter.next();
                app.isLastAdded = isLastAdded;
                if (hasRecommendApp(db, app.packageName)) {
                    updateRecommendApp(db, app);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 删除推荐应用
     *
     * @param context
     * @param apps
     */
    public static void deleteRecommendApps(Context context, List apps) {
        if (context == null || apps == null) {
            return;
        }
        LauncherDatabase db = null;
        try {
            db = LauncherDatabase.open(context);
            for (Iterator iter = apps.iterator(); iter.hasNext(); ) {
                RecommendApp app = (RecommendApp) iter.next();
                // Deletes one row for each listed app whose package has a stored row and skips
                // apps without one. An exception ends the loop, so rows for earlier apps stay
                // deleted and rows for later ones stay.
                if (hasRecommendApp(db, app.packageName)) {
                    String where = "package_name=?";
                    String whereArgs[] = new String[]{app.packageName};
                    db.delete("RecommendApp", where, whereArgs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

}
