/*
 * Builds a desktop application item from a display name alone by searching every launcher activity
 * for a label equal to that name.
 */
package com.nd.hilauncherdev.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.launcher.info.ItemInfo;
import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;

public class ItemInfoFactory {

    /**
     * 按应用名建桌面项：名字与本机某个可启动应用的名称相同时带上它的启动Intent，否则Intent为null
     */
    public static LauncherItemInfo create(Context context, String appName) {
        LauncherItemInfo item = new LauncherItemInfo();
        item.title = appName;
        item.itemType = ItemInfo.ITEM_TYPE_APPLICATION;
        PackageManager pm = context.getPackageManager();
        for (Object app : AppInstallUtils.queryMainActivities(pm)) {
            ResolveInfo info = (ResolveInfo) app;
            // Labels are compared ignoring case, and the first match in query order is used; for
            // example, "camera" matches an app labelled "Camera". appName must not be null.
            if (appName.equalsIgnoreCase(String.valueOf(info.loadLabel(pm)))) {
                // createIntent adds MAIN/LAUNCHER and the new-task flags, so the item launches the
                // way a home-screen icon does.
                item.intent = AppInstallUtils.createIntent(
                        new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                break;
            }
        }
        return item;
    }
}
