/*
 * Removes a package's items first from the live desktop views, releasing any bound widget ids, and
 * then from the database through LauncherModel.
 */
package com.nd.hilauncherdev.launcher;

import android.view.View;
import android.view.ViewGroup;

import com.nd.hilauncherdev.launcher.info.ItemInfo;

/**
 * 去掉桌面上属于某个包的小部件
 */
class PackageUninstallHandler {

    static void clearPackage(LauncherModel model, String packageName, Workspace desktop, Launcher launcher) {
        for (int i = 0; i < desktop.getChildCount(); i++) {
            ViewGroup screen = desktop.getScreenLayout(i);
            // Walking the children from the end keeps the indices of unvisited children valid
            // after removeViewAt.
            for (int j = screen.getChildCount() - 1; j >= 0; j--) {
                View child = screen.getChildAt(j);
                if (child.getTag() instanceof ItemInfo
                        && packageName.equals(((ItemInfo) child.getTag()).packageName)) {
                    ItemInfo info = (ItemInfo) child.getTag();
                    // -1 means no widget id, matching the column default in LauncherProvider.
                    if (info.appWidgetId != -1) {
                        launcher.getAppWidgetHost().deleteAppWidgetId(info.appWidgetId);
                    }
                    screen.removeViewAt(j);
                }
            }
        }
        model.removePackageItems(launcher, packageName);
    }
}
