/*
 * Base for writers of the initial desktop: loadItems inserts rows into the database and returns
 * the placed components, using screen and the column and row mappings for positions.
 */
package com.nd.hilauncherdev.launcher.defaultlayout;

import android.appwidget.AppWidgetHost;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nd.hilauncherdev.launcher.LauncherLayoutUtil;

import java.util.List;

/**
 * 首次建库时写入的默认桌面
 */
public abstract class DefaultLayoutBase {

    /** 主屏，默认内容放在它和前一屏 */
    protected int screen = LauncherLayoutUtil.DEFAULT_SCREEN;

    /**
     * 写入默认桌面项
     *
     * @return 已放到桌面上的组件
     */
    public abstract List loadItems(Context context, SQLiteDatabase db, AppWidgetHost host);

    /** 布局中的第i列 */
    protected int column(int i) {
        // Identity mapping; subclasses can override column and row to remap layout positions to
        // cells.
        return i;
    }

    /** 布局中的第i行 */
    protected int row(int i) {
        return i;
    }
}
