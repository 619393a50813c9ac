/*
 * Lazily created singleton over the version_detect shared preferences. It holds the last fetched
 * VersionInfo as one semicolon-joined string, plus the time of the last update check.
 */
package com.nd.hilauncherdev.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nd.hilauncherdev.datamodel.AppEnvironment;

/**
 * 版本检测相关的配置
 */
public class UpgradePrefs {
    /**
     * Static, and assigned only once, in the constructor, when getInstance first builds the
     * instance.
     */
    private static SharedPreferences prefs;
    private static UpgradePrefs instance = null;
    private final String prefsName = "version_detect";
    private final String KEY_DETECT_TIME = "last_detect_upgrade_time";
    private final String infoKey = "version_info";

    public static synchronized UpgradePrefs getInstance() {
        if (instance == null)
            instance = new UpgradePrefs();
        return instance;
    }

    private UpgradePrefs() {
        prefs = AppEnvironment.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * 保存版本更新信息
     */
    public synchronized void saveVersionInfo(VersionInfo info) {
        if (info != null) {
            StringBuilder sb = new StringBuilder("");
            // Fields are stored in a fixed order, for example 1;2;2.2;202;url;msg, and
            // loadVersionInfo relies on that order. A semicolon inside any text field changes the
            // part count, and the stored info then reads back as null.
            sb.append(String.valueOf(info.code)).append(";").append(info.downType).append(";").append(info.versionName).append(";").append(info.versionCode).append(";").append(info.downloadUrl).append(";").append(info.message);
            prefs.edit().putString(infoKey, sb.toString()).commit();
        }
    }

    /**
     * 读取版本更新信息
     */
    public synchronized VersionInfo loadVersionInfo() {
        VersionInfo info = null;
        String value = prefs.getString(infoKey, "");
        if (!TextUtils.isEmpty(value)) {
            // The -1 limit keeps trailing empty fields, so an empty message still yields six
            // parts.
            String array[] = value.split(";", -1);
            if (array.length == 6) {
                info = new VersionInfo();
                // A non-numeric code, downType or versionCode makes the whole result null.
                try {
                    info.code = Integer.parseInt(array[0]);
                    info.downType = Integer.parseInt(array[1]);
                    info.versionName = array[2];
                    info.versionCode = Integer.parseInt(array[3]);
                    info.downloadUrl = array[4];
                    info.message = array[5];
                } catch (Exception e) {
                    e.printStackTrace();
                    info = null;
                }
            }
        }
        return info;
    }

    /**
     * 版本最后检测的时间
     */
    public long getLastDetectTime() {
        // Returns 0 when nothing was stored, which makes SoftUpdateService treat the first check
        // as due at once.
        return prefs.getLong(KEY_DETECT_TIME, 0);
    }

    /**
     * 版本最后检测的时间
     */
    public void setLastDetectTime(long time) {
        prefs.edit().putLong(KEY_DETECT_TIME, time).commit();
    }
}
