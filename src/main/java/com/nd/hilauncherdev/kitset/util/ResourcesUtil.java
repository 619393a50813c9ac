/*
 * Loads the resources of an APK file that is not installed by reading its package info from the
 * archive and resolving resources against that info.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, 0);
        if (packageInfo == null) {
            throw new PackageManager.NameNotFoundException(apkPath);
        }
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        // Both source paths are pointed at the archive file, because getResourcesForApplication
        // loads resources from those paths.
        appInfo.sourceDir = apkPath;
        appInfo.publicSourceDir = apkPath;
        return pm.getResourcesForApplication(appInfo);
    }
}
