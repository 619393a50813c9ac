/*
 * Builds the "top use" grid from AppListLoader's launchable apps. It takes the first MAX_COUNT in
 * the loader's order and turns each LaunchInfo into an AppSearchItem of type 3. The helper keeps
 * no state of its own, so the singleton only shares one instance.
 */
package com.nd.hilauncherdev.launcher.search.helper;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.nd.hilauncherdev.app.AppListLoader;
import com.nd.hilauncherdev.launcher.model.LaunchInfo;
import com.nd.hilauncherdev.launcher.search.model.AppSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面"常用应用"格子的数据：已安装的可启动应用，最多两行
 */
public class LoadTopUseDataHelper {
    /**
     * Cap on the number of items, which fills the grid's two rows.
     */
    private static final int MAX_COUNT = 8;
    private static LoadTopUseDataHelper instance;

    public static synchronized LoadTopUseDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LoadTopUseDataHelper();
        }
        return instance;
    }

    public List loadInitialTopUseData(Context context) {
        List items = new ArrayList();
        for (Object o : AppListLoader.getInstance().loadApps(context, false)) {
            // The check comes before adding, so the loop stops once the eighth item is in. Fewer
            // apps give a shorter list, and no apps give an empty one.
            if (items.size() == MAX_COUNT) {
                break;
            }
            LaunchInfo app = (LaunchInfo) o;
            AppSearchItem item = new AppSearchItem();
            item.type = 3;
            item.label = app.title;
            // Icons that are not a BitmapDrawable get a null icon, which
            // AppMaskTextView.setIconBitmap draws as a gray square.
            item.icon = app.icon instanceof BitmapDrawable ? ((BitmapDrawable) app.icon).getBitmap() : null;
            item.packageName = app.componentName.getPackageName();
            items.add(item);
        }
        return items;
    }
}
