/*
 * Finds the first free rectangle of spanX by spanY cells on the desktop. Every overload ends in
 * the private cursor version. That version marks the cells used by rows on screens 0 to
 * SCREEN_COUNT-1 in a screens × columns × ROWS grid, then scans the screens in a given order. Only
 * rows with container -100 are read. The cursor overloads leave the cursor open, while the
 * SQLiteDatabase overload opens and closes its own.
 */
package com.nd.hilauncherdev.launcher;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.hilauncherdev.datamodel.AppEnvironment;

/**
 * 在桌面上找能放下spanX x spanY的空位
 */
class WidgetSlotFinder {
    static final String DESKTOP_ROWS = "container = -100";

    /**
     * @param fromDefaultScreen 从主屏找起，否则从第一屏找起
     * @return {屏, x, y}，没有空位时为null
     */
    static int[] findSlot(SQLiteDatabase db, int spanX, int spanY, boolean fromDefaultScreen) {
        return findSlot(db, spanX, spanY, screenOrder(fromDefaultScreen));
    }

    /** @param screens 依次找的屏 */
    static int[] findSlot(SQLiteDatabase db, int spanX, int spanY, int[] screens) {
        Cursor rows = db.query(LauncherProvider.ITEMS_TABLE, null, DESKTOP_ROWS, null, null, null, null);
        try {
            // The column count comes from AppEnvironment's context, which
            // LauncherApplication.onCreate sets.
            return findSlot(rows, LauncherLayoutUtil.getColumns(AppEnvironment.getContext()), spanX, spanY,
                    screens);
        } finally {
            rows.close();
        }
    }

    /** @param rows 桌面上的项，需有screen、cellX、cellY、spanX、spanY列 */
    static int[] findSlot(Cursor rows, int columns, int spanX, int spanY, boolean fromDefaultScreen) {
        return findSlot(rows, columns, spanX, spanY, screenOrder(fromDefaultScreen));
    }

    /**
     * Rotates the screen list so it starts at the default screen: with 3 screens, true gives {1,
     * 2, 0} and false gives {0, 1, 2}.
     */
    private static int[] screenOrder(boolean fromDefaultScreen) {
        int[] order = new int[LauncherLayoutUtil.SCREEN_COUNT];
        int first = fromDefaultScreen ? LauncherLayoutUtil.DEFAULT_SCREEN : 0;
        for (int i = 0; i < order.length; i++) {
            order[i] = (first + i) % order.length;
        }
        return order;
    }

    private static int[] findSlot(Cursor rows, int columns, int spanX, int spanY, int[] order) {
        int screens = LauncherLayoutUtil.SCREEN_COUNT;
        int rowCount = LauncherLayoutUtil.ROWS;
        boolean[][][] occupied = new boolean[screens][columns][rowCount];
        while (rows.moveToNext()) {
            int screen = rows.getInt(rows.getColumnIndexOrThrow("screen"));
            int cellX = rows.getInt(rows.getColumnIndexOrThrow("cellX"));
            int cellY = rows.getInt(rows.getColumnIndexOrThrow("cellY"));
            int itemSpanX = rows.getInt(rows.getColumnIndexOrThrow("spanX"));
            int itemSpanY = rows.getInt(rows.getColumnIndexOrThrow("spanY"));
            // Rows on screens outside the grid are ignored. Cells past the edge are clipped by the
            // loop bounds, e.g. a 2-wide item at cellX 3 with 4 columns marks only column 3.
            if (screen < 0 || screen >= screens) {
                continue;
            }
            for (int x = Math.max(cellX, 0); x < cellX + itemSpanX && x < columns; x++) {
                for (int y = Math.max(cellY, 0); y < cellY + itemSpanY && y < rowCount; y++) {
                    occupied[screen][x][y] = true;
                }
            }
        }
        // The screen numbers in order index occupied directly, so each must lie between 0 and
        // SCREEN_COUNT-1.
        for (int screen : order) {
            // Scanning runs top row first, then left to right, so the top-left free spot wins. If
            // spanX exceeds the column count or spanY exceeds ROWS, the loops never run and the
            // result is null.
            for (int y = 0; y + spanY <= rowCount; y++) {
                for (int x = 0; x + spanX <= columns; x++) {
                    if (isFree(occupied[screen], x, y, spanX, spanY)) {
                        return new int[]{screen, x, y};
                    }
                }
            }
        }
        return null;
    }

    private static boolean isFree(boolean[][] occupied, int x, int y, int spanX, int spanY) {
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (occupied[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }
}
