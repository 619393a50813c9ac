/*
 * Builds one LaunchInfo per launcher activity that AppInstallUtils finds, each with its label,
 * icon, component and launch intent; the shared instance holds no state, so calls are independent.
 */
package com.nd.hilauncherdev.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.launcher.model.LaunchInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装的可启动应用
 */
public class AppListLoader {
    private static final AppListLoader INSTANCE = new AppListLoader();

    public static AppListLoader getInstance() {
        return INSTANCE;
    }

    /** 每个可启动的界面一项（itemType 0）；withSelf为false时不含本程序自己 */
    public List loadApps(Context context, boolean withSelf) {
        PackageManager pm = context.getPackageManager();
        List apps = new ArrayList();
        for (Object o : AppInstallUtils.queryMainActivities(pm)) {
            ResolveInfo ri = (ResolveInfo) o;
            // The match is on package name, so with withSelf false every launcher activity of this
            // app is left out, not just one.
            if (!withSelf && context.getPackageName().equals(ri.activityInfo.packageName)) {
                continue;
            }
            LaunchInfo info = new LaunchInfo();
            info.title = ri.loadLabel(pm);
            info.icon = ri.loadIcon(pm);
            // The component pairs the activity's package with its class name, and the launch
            // intent is built from it.
            info.componentName = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            info.intent = AppInstallUtils.createIntent(info.componentName);
            apps.add(info);
        }
        return apps;
    }
}
