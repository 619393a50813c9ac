/*
 * Describes one theme and writes it to the theme database. Its images are read through
 * ThemeResources from the directory in path.
 */
package com.nd.hilauncherdev.theme.data;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.theme.db.ThemeDatabase;

/**
 * 一个主题：默认主题（id "0"）不在主题库中，其他主题为主题库中的一行
 */
public class ThemeInfo {
    /** 默认主题 */
    public static final String DEFAULT_THEME_ID = "0";
    /** .apt 主题，文件在 path 目录下 */
    public static final int TYPE_APT = 0;
    /** 已安装为应用的主题，id 即其包名 */
    public static final int TYPE_APK = 2;

    private final String themeId;
    public String name;
    public String enName;
    public String desc;
    public String enDesc;
    public String version;
    public int versionCode;
    /**
     * New instances default to the .apt type; set TYPE_APK for themes installed as apps.
     */
    public int type = TYPE_APT;
    /** 主题文件目录，以 "/" 结尾；默认主题与应用主题为null */
    public String path;

    public ThemeInfo(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeId() {
        return themeId;
    }

    public ThemeResources getThemeResources() {
        return new ThemeResources(path);
    }

    /** 写入主题库，同id的旧记录被替换 */
    public void save() {
        // "insert or replace" keys on ID, the primary key, so saving an id that already exists
        // overwrites the old row. ID_FLAG gets the same id and install_time the current time.
        // res_type, support_v6, guarded, guarded_version and launcher_min_version are always 0,
        // and scene_id is always '-1'.
        ThemeDatabase.getInstance(AppEnvironment.getContext()).execSQL(
                "insert or replace into Theme (ID, ID_FLAG, NAME, EN_NAME, DESC, EN_DESC, Version, versioncode, type,"
                        + " install_time, PATH, res_type, support_v6, guarded, guarded_version, launcher_min_version,"
                        + " scene_id) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0, 0, 0, 0, '-1')",
                new Object[]{themeId, themeId, name, enName, desc, enDesc, version, String.valueOf(versionCode),
                        String.valueOf(type), System.currentTimeMillis(), path});
    }
}
