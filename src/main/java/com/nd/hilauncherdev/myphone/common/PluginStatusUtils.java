/*
 * Works out where a plugin should come from and whether the copy on disk is current. It compares
 * the file in the plugin directory with either an asset-bundled plugin, whose name PluginPathUtils
 * turns into a version and MD5, or the newest file in the built-in plugin directory.
 * getPluginState is the main entry, and while deciding it may create the directory, uninstall a
 * package, and delete or copy plugin files. getApkVersionCode and findLatestPluginFile supply the
 * versions it compares. getAssetPluginState checks against assets only and changes nothing beyond
 * creating the directory.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;
import com.nd.hilauncherdev.kitset.DigestUtil;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.webconnect.downloadmanage.DownloadUrlBuilder;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;

import java.io.File;

public class PluginStatusUtils {


    /**
     * 获取插件状态
     */
    public static PluginState getPluginState(Context context, String jarApkPath,
                                String _pkgName, String _fileName) {
        PluginState state = PluginState.OUTTER_PLUGIN;
        try {
            File pstpath = new File(jarApkPath);
            // The directory is created up front so later file checks and copies have a parent;
            // creating it does not change which state is returned.
            if (!pstpath.exists()) {
                pstpath.mkdirs();
            }

            // A non-empty asset name means the plugin is also bundled in the app's assets. That
            // name then supplies the reference version and MD5.
            String widgetAssetApk = PluginPathUtils.getAssetPluginName(context, _pkgName);
            String widgetPath = jarApkPath + _fileName;
            File fFullPath = new File(widgetPath);
            boolean hasInner = false;
            String regName = "";
            if (widgetAssetApk != null && !"".equals(widgetAssetApk)) {
                hasInner = true;
                regName = widgetAssetApk;
            }

            if (hasInner) {
                // With a bundled copy, NORMAL requires all of these: the local file exists, its
                // package (taken from the file name) is installed, the name yields a non-empty
                // MD5, the versions are equal, and the MD5 of the file length plus the fixed
                // suffix matches. Anything else is OUT_OF_SYNC_FOR_INNER.
                if (fFullPath.exists() && PluginPathUtils.isPluginInstalled(context, PluginPathUtils.getPackageNameFromFile(_fileName))) {
                    int localVer = getApkVersionCode(context, widgetPath);
                    int serVer = PluginPathUtils.getVersionFromName(regName);
                    String serMD5 = PluginPathUtils.getMd5FromName(regName);
                    // Only the file length is hashed, not the contents, so two files of the same
                    // length give the same value.
                    String localMD5 = DigestUtil.md5(fFullPath.length() + "91");
                    if ("".equals(serMD5)) {
                        state = PluginState.OUT_OF_SYNC_FOR_INNER;
                    } else if (serVer == localVer) {
                        if (localMD5.equals(serMD5)) {
                            state = PluginState.NORMAL;
                        } else {
                            state = PluginState.OUT_OF_SYNC_FOR_INNER;
                        }
                    } else {
                        state = PluginState.OUT_OF_SYNC_FOR_INNER;
                    }
                } else {
                    // The plugin is bundled but not on disk or not installed, so it must be
                    // prepared from the inner copy.
                    state = PluginState.INNER_PLUGIN;
                }

            } else {
                //1.内部没得，外部有得
                if (fFullPath.exists() && PluginPathUtils.isPluginInstalled(context, _pkgName)) {
                    // The local version is compared with the newest built-in file. If no built-in
                    // file exists, its versionCode is 0, so any installed local copy is NORMAL.
                    // Example: local 5 against built-in 7 takes the replace branch, while local 7
                    // against built-in 7 is NORMAL.
                    int localVer = getApkVersionCode(context, widgetPath);
                    PluginFileInfo availableApk = findLatestPluginFile(context,
                            PathConfig.BUILT_IN_PLUGIN_DIR, _pkgName);
                    if (localVer >= availableApk.versionCode) {
                        state = PluginState.NORMAL;
                    } else {
                        //2.旧版本，删除
                        // 3.替换为内置的
                        PluginPathUtils.uninstallPlugin(context, _pkgName);
                        FileUtils.deleteFile(widgetPath);
                        // A copy failure is only logged, so the state is still
                        // OUT_OF_SYNC_FOR_OUTTER even when no file was copied.
                        try {
                            FileUtils.copyFile(
                                    PathConfig.BUILT_IN_PLUGIN_DIR
                                            + availableApk.fileName,
                                    PluginType.MYPHONE_TYPE.getDirPath()
                                            + _fileName);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        state = PluginState.OUT_OF_SYNC_FOR_OUTTER;
                    }
                } else {
                    // 内置有外部没的直接从内部复制到外部
                    PluginFileInfo availableApk = findLatestPluginFile(context,
                            PathConfig.BUILT_IN_PLUGIN_DIR, _pkgName);
                    String availableApkName = availableApk.fileName;
                    if (!"".equals(availableApkName)) {//内置有
                        // A copy failure here is not caught locally, so it ends in ERROR rather
                        // than OUTTER_PLUGIN.
                        PluginPathUtils.uninstallPlugin(context, _pkgName);
                        FileUtils.copyFile(
                                PathConfig.BUILT_IN_PLUGIN_DIR + availableApkName,
                                PluginType.MYPHONE_TYPE.getDirPath() + _fileName);
                        state = PluginState.OUTTER_PLUGIN;
                    } else {
                        // Reached when there is no asset copy, no local file with an installed
                        // package, and no built-in file.
                        state = PluginState.NEED_DOWNLOAD;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including from mkdirs or the package manager, becomes ERROR.
            e.printStackTrace();
            state = PluginState.ERROR;
        }
        return state;
    }

    /**
     * Reads the versionCode from an archive file rather than from an installed package. A missing
     * or unreadable file gives 0, which every comparison here treats as older than any real
     * version.
     */
    public static int getApkVersionCode(Context context, String assetPathApk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(assetPathApk, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return 0;
        }
        return info.versionCode;
    }


    public static PluginFileInfo findLatestPluginFile(Context context,
                                   String filterPath, String regName) {
        // Starts with an empty name and version 0, which is what callers get when nothing matches
        // or either argument is empty.
        PluginFileInfo availableApkName = new PluginFileInfo();
        if (filterPath != null && !"".equals(filterPath)
                && regName != null && !"".equals(regName)) {
            File listFile = new File(filterPath);
            // filterPath is joined directly to each listed name, so it must end with a separator.
            String fileNames[] = listFile.list(new JarApkFilter(regName));
            if (fileNames != null && fileNames.length > 0) {
                int _ver = 0;
                for (String fileName : fileNames) {
                    int jarVer = getApkVersionCode(context, filterPath + fileName);
                    // Strictly greater keeps the first of equal versions in listing order and
                    // never picks a file whose version reads as 0. Example: with a.jar at 3 and
                    // b.apk at 5, the result is b.apk with version 5.
                    if (jarVer > _ver) {
                        _ver = jarVer;
                        availableApkName.versionCode = jarVer;
                        availableApkName.fileName = fileName;
                    }
                }
            }
        }
        return availableApkName;
    }

    public static PluginState getAssetPluginState(Context context, String assetPluginPath, String internalPluginPath, String _pkgName, String _fileName) {
        PluginState state;
        try {
            File pstpath = new File(internalPluginPath);
            if (!pstpath.exists()) {
                pstpath.mkdirs();
                // A missing directory cannot hold the file, so it is created and reported as out
                // of sync at once.
                return PluginState.OUT_OF_SYNC_FOR_INNER;
            }
            AssetManager am = context.getAssets();
            String[] fileTypes = am.list(assetPluginPath);
            String regName = "";
            // If several asset names contain the package name, the last one listed wins.
            for (String fileName : fileTypes) {
                if (fileName.contains(_pkgName)) {
                    regName = fileName;
                }
            }
            if ("".equals(regName)) {
                return PluginState.OUT_OF_SYNC_FOR_INNER;
            }

            File fFullPath = new File(internalPluginPath + _fileName);
            if (fFullPath.exists() && PluginPathUtils.isPluginInstalled(context,
                    PluginPathUtils.getPackageNameFromFile(_fileName))) {
                int localVer = getApkVersionCode(context, internalPluginPath + _fileName);
                int serVer = PluginPathUtils.getVersionFromName(regName);
                // A version of -1 from the name is reported as out of sync before any MD5 is
                // compared.
                if (serVer == -1) {
                    return PluginState.OUT_OF_SYNC_FOR_INNER;
                }
                String serMD5 = PluginPathUtils.getMd5FromName(regName);
                String localMD5 = DigestUtil.md5(fFullPath.length() + "91");
                // Same rule as getPluginState: NORMAL only with a non-empty MD5, equal versions
                // and a matching length digest. Every other outcome here is OUT_OF_SYNC_FOR_INNER.
                if ("".equals(serMD5)) {
                    return PluginState.OUT_OF_SYNC_FOR_INNER;
                } else if (serVer == localVer) {
                    if (localMD5.equals(serMD5)) {
                        return PluginState.NORMAL;
                    } else {
                        return PluginState.OUT_OF_SYNC_FOR_INNER;
                    }
                } else {
                    return PluginState.OUT_OF_SYNC_FOR_INNER;
                }
            } else {
                return PluginState.OUT_OF_SYNC_FOR_INNER;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // state is assigned only here, because every successful path returns directly.
            state = PluginState.ERROR;
        }
        return state;
    }

    public static String getDownloadUrl(Context context, String packageName) {
        return DownloadUrlBuilder.build(context, packageName, null, 10);
    }

}
