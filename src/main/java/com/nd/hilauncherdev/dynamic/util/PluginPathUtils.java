/*
 * Moves plugin jars into place and keeps a private preferences map from plugin name to installed
 * path, which isPluginInstalled checks and uninstallPlugin clears. Jars come either from the
 * built-in plugin folder, where installPlugin takes the newest copy, or from the app's assets,
 * which preparePlugin copies for offline plugins. The file-name helpers parse the
 * package_version_checksum naming of the asset jars. The dex and native-library folders a plugin
 * loads with are per-package private folders, made on demand.
 */
package com.nd.hilauncherdev.dynamic.util;

import android.content.Context;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.myphone.common.PluginFileInfo;
import com.nd.hilauncherdev.myphone.common.PluginInfo;
import com.nd.hilauncherdev.myphone.common.PluginStatusUtils;
import com.nd.hilauncherdev.myphone.common.ProgressListener;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;
import com.nd.hilauncherdev.widget.shop.prefs.WidgetPosType;

import java.io.File;

/**
 * 插件的安装与路径。
 * 随安装包附带的插件有两处：assets/plugin 下名为"包名_版本号_校验码.jar"的文件，与内置插件目录
 * PathConfig.BUILT_IN_PLUGIN_DIR；装好的插件jar在其类型的目录中，并登记为已安装
 */
public class PluginPathUtils {
    private static final String ASSET_PLUGIN_DIR = "plugin";
    private static final String PREFS = "installed_plugins";

    public static String getOptimizedDir(Context context, String name) {
        return privateDir(context, "plugin_dex", name);
    }

    public static String getLibraryDir(Context context, String name) {
        return privateDir(context, "plugin_lib", name);
    }

    private static String privateDir(Context context, String root, String name) {
        // getDir makes the root folder in app-private storage, and mkdirs makes the per-plugin
        // subfolder on each call; mkdirs does nothing when the folder already exists.
        File dir = new File(context.getDir(root, Context.MODE_PRIVATE), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** 下载的插件jar的路径 */
    public static String getPluginFilePath(PluginInfo info) {
        // This is the same folder as PathConfig.PLUGIN_DIR, which WidgetViewFactory loads from;
        // package "com.x.clock" gives that folder plus "com.x.clock.jar".
        return AppEnvironment.PLUGIN_DOWNLOAD_DIR + info.packageName + ".jar";
    }

    public static boolean isPluginInstalled(Context context, String packageName) {
        // Only the presence of the key counts; the stored path is not checked against the disk.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(packageName);
    }

    /** 由插件文件名得到包名：去掉扩展名 */
    public static String getPackageNameFromFile(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Only ".jar" and ".apk" are stripped: "com.x.clock.jar" gives "com.x.clock", but
        // "com.x.clock.zip" is returned unchanged.
        return fileName.endsWith(".jar") || fileName.endsWith(".apk") ? fileName.substring(0, dot) : fileName;
    }

    /** 内置插件目录中该插件版本最新的文件，没有时为"" */
    public static String getInstalledPluginPath(Context context, String name) {
        PluginFileInfo latest = PluginStatusUtils.findLatestPluginFile(context, PathConfig.BUILT_IN_PLUGIN_DIR, name);
        return "".equals(latest.fileName) ? "" : PathConfig.BUILT_IN_PLUGIN_DIR + latest.fileName;
    }

    public static int getPluginVersionCode(String path) {
        return PluginStatusUtils.getApkVersionCode(AppEnvironment.getContext(), path);
    }

    /** 把内置插件目录中最新的一份装到类型目录下 */
    public static void installPlugin(Context context, PluginType type, String name, String fileName,
                                     ProgressListener listener) {
        // A plugin with no file in the built-in folder reports error code -1 to the listener, when
        // one is given, and installs nothing.
        String source = getInstalledPluginPath(context, name);
        if ("".equals(source)) {
            if (listener != null) {
                listener.onError(context, -1);
            }
            return;
        }
        // The copy goes into the plugin type's folder under the caller's file name, and that path
        // is registered under name.
        FileUtils.copyFile(source, type.getDirPath() + fileName);
        markInstalled(context, name, type.getDirPath() + fileName);
    }

    /**
     * 装好插件：离线插件从assets复制到类型目录，在线插件已下载到该目录；登记安装
     */
    public static void preparePlugin(Context context, PluginType type, WidgetPosType posType, String packageName,
                                     String fileName, ProgressListener listener) throws Exception {
        // listener is dereferenced directly, so it must not be null. It hears start, halfway and
        // nearly done in that order; if the asset copy throws, the sequence ends after onStart.
        listener.onStart(context);
        String target = type.getDirPath() + fileName;
        if (posType == WidgetPosType.OFFLINE_TYPE) {
            String assetName = getAssetPluginName(context, packageName);
            // Only offline plugins are copied here; for other position types the jar is expected
            // to be at target already.
            FileUtils.writeToFile(context.getAssets().open(ASSET_PLUGIN_DIR + "/" + assetName), target);
        }
        listener.onHalfway(context);
        // An empty package name falls back to the file name without its extension, and that is how
        // prepareOnlinePlugin gets its key.
        String name = "".equals(packageName) ? getPackageNameFromFile(fileName) : packageName;
        markInstalled(context, name, target);
        listener.onNearlyDone(context);
    }

    public static void prepareOnlinePlugin(Context context, PluginType type, String fileName,
                                           ProgressListener listener) throws Exception {
        // Uses the online position type, so nothing is copied, and an empty package, so the name
        // comes from fileName: "com.x.clock.jar" is registered as "com.x.clock".
        preparePlugin(context, type, WidgetPosType.ONLINE_WIFI_TYPE, "", fileName, listener);
    }

    private static void markInstalled(Context context, String name, String path) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(name, path).commit();
    }

    public static void uninstallPlugin(Context context, String packageName) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(packageName).commit();
    }

    /** assets/plugin 中该插件的文件名，没有时为"" */
    public static String getAssetPluginName(Context context, String packageName) {
        try {
            String[] names = context.getAssets().list(ASSET_PLUGIN_DIR);
            for (String name : names == null ? new String[0] : names) {
                // The trailing underscore keeps "com.x" from matching "com.xy_3_ab.jar"; the first
                // match in the listing order wins.
                if (name.startsWith(packageName + "_")) {
                    return name;
                }
            }
        } catch (Exception e) {
            // A failed asset listing is logged and treated as no match.
            e.printStackTrace();
        }
        return "";
    }

    /** "包名_版本号_校验码.jar"中的版本号，没有时为-1 */
    public static int getVersionFromName(String name) {
        String[] parts = getPackageNameFromFile(name).split("_");
        try {
            // Counting from the end lets package names contain underscores:
            // "com.x.clock_12_ab.jar" splits into three parts and gives 12, and "my_app_5_cd.jar"
            // still gives 5. Fewer than three parts, or a version that is not numeric, gives -1.
            return parts.length < 3 ? -1 : Integer.parseInt(parts[parts.length - 2]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** "包名_版本号_校验码.jar"中的校验码，没有时为"" */
    public static String getMd5FromName(String name) {
        String[] parts = getPackageNameFromFile(name).split("_");
        // Likewise the last part, e.g. "ab" for "com.x.clock_12_ab.jar".
        return parts.length < 3 ? "" : parts[parts.length - 1];
    }
}
