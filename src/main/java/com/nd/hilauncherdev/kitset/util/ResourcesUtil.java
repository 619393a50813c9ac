package com.nd.hilauncherdev.kitset.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * 资源工具
 */
public class ResourcesUtil {

    /**
     * 未安装的安装包的资源
     */
    public static Resources getApkResources(String apkPath, Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = pm.getPackageArchiveInfo(apkPath, 0).applicationInfo;
        appInfo.sourceDir = apkPath;
        appInfo.publicSourceDir = apkPath;
        return pm.getResourcesForApplication(appInfo);
    }
}
