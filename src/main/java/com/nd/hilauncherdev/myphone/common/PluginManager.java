/*
 * Process-wide registry of the plugins declared in the bundled asset plugin/plugin.json, parsed
 * once when the singleton is first created. checkUpdates uses the parsed list: for each non-native
 * plugin it compares the configured version with the version found on disk. It then queues
 * downloads through DownloadManager for the plugins whose configured version is newer. Native
 * entries are also collected as file names for getNativePluginFiles.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.Context;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadManager;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginManager {

    private static PluginManager instance;
    private Context context;
    private List<PluginInfo> plugins = new ArrayList<PluginInfo>();
    private List<String> nativePluginFiles = new ArrayList<String>();

    private PluginManager(Context context) {
        this.context = context;
        loadPluginConfig();
    }

    /**
     * Synchronized so two threads cannot both create the instance and parse the config. The
     * Context from the first call is kept for the life of the instance, and later Contexts are
     * ignored.
     */
    public static synchronized PluginManager getInstance(Context context) {
        if (instance == null) {
            instance = new PluginManager(context);
        }
        return instance;
    }

    /**
     * Returns the internal list itself, so a caller that changes it changes the manager's state.
     */
    public List<String> getNativePluginFiles() {
        return nativePluginFiles;
    }

    public void checkUpdates() {
        List<PluginInfo> p = plugins;
        List<BaseDownloadInfo> list = new ArrayList<BaseDownloadInfo>();
        for (int i = 0; i < p.size(); i++) {
            PluginInfo f = p.get(i);
            // 非本地
            if (!f.isNative) {
                String fullFileName = PluginPathUtils.getPluginFilePath(f);
                int serVer = 0;
                // 已下载
                if (new File(fullFileName).exists() && PluginPathUtils.isPluginInstalled(context, f.packageName)) {
                    // A plugin counts as downloaded only when its file exists and its package is
                    // installed. In that case the file's archive version is the baseline.
                    int localVer = PluginStatusUtils.getApkVersionCode(context, fullFileName);
                    serVer = f.version;
                    // update
                    if (serVer > localVer) {
                        // Example: a configured version of 12 against a local file at version 10
                        // queues a download, while equal versions queue nothing.
                        list.add(buildDownloadInfo(f));
                    }
                }
                // 未下载
                else {
                    // Without a usable local copy, the baseline is the newest built-in file. When
                    // there is none, its versionCode is 0, so any configured version above 0 is
                    // queued.
                    PluginFileInfo availableApk = PluginStatusUtils.findLatestPluginFile(context, PathConfig.BUILT_IN_PLUGIN_DIR, f.packageName);
                    serVer = f.version;
                    // update
                    if (serVer > availableApk.versionCode) {
                        list.add(buildDownloadInfo(f));
                    }
                }
            }
        }
        if (list != null && list.size() > 0) {
            // All tasks are handed over in one call, and an empty list adds nothing.
            DownloadManager.getInstance().addTasks(list, false);
        }
    }

    private BaseDownloadInfo buildDownloadInfo(PluginInfo f) {
        // Builds a dynamic-APK download task whose URL comes from getDownloadUrl. The package name
        // is passed for several fields, and the package name plus ".jar" is passed alongside
        // PLUGIN_DOWNLOAD_DIR.
        String downloadUrl = PluginStatusUtils.getDownloadUrl(context, f.packageName);
        return new BaseDownloadInfo(
                f.packageName,
                DownloadFileType.FILE_DYNAMIC_APK.getId(),
                downloadUrl,
                f.packageName,
                AppEnvironment.PLUGIN_DOWNLOAD_DIR,
                f.packageName + ".jar",
                "");
    }

    private void loadPluginConfig() {
        try {
            // Lines are joined without separators. JSON parsing tolerates this because line breaks
            // between tokens are only whitespace.
            InputStream is = context.getAssets().open("plugin/plugin.json");
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
            JSONObject root = new JSONObject(buffer.toString());
            JSONArray array = root.getJSONArray("plugin");
            int length = array.length();
            // Each entry must have pkg, file, version, type and native keys. A missing or mistyped
            // key throws and stops parsing, but the entries read so far stay in both lists.
            for (int i = 0; i < length; i++) {
                JSONObject item = (JSONObject) array.get(i);
                PluginInfo info = new PluginInfo();
                info.packageName = item.getString("pkg");
                info.filePath = item.getString("file");
                info.version = item.getInt("version");
                info.type = item.getInt("type");
                info.isNative = item.getBoolean("native");
                if (info.isNative) {
                    nativePluginFiles.add(info.filePath);
                }
                plugins.add(info);
            }

        } catch (Exception e) {
            // Any failure, including a missing asset, leaves the lists partly filled or empty
            // rather than failing construction.
            e.printStackTrace();
        }

    }
}
