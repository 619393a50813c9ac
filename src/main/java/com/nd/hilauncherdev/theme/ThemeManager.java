/*
 * Manages local themes: a lazily created singleton reads theme records from ThemeDatabase, keeps
 * the current id in ThemeConfig and remembers which id this process applied. ThemeApplier calls
 * setApplied, while install, delete and module methods change the database, theme directories and
 * module settings. getCurrentTheme falls back to a bare ThemeInfo, so resource lookups still work
 * for ids that are not in the library.
 */
package com.nd.hilauncherdev.theme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.theme.config.ThemeConfig;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.data.ThemeInfo;
import com.nd.hilauncherdev.theme.db.ThemeDatabase;
import com.nd.hilauncherdev.theme.module.ModuleInfo;
import com.nd.hilauncherdev.theme.parse.apt.AptThemeParser;
import com.nd.hilauncherdev.theme.refresh.ThemeRefresher;

import java.io.File;
import java.util.List;

/**
 * 本地主题：主题库中的主题与当前主题。当前主题记录在设置中，应用后在本进程内生效
 */
public class ThemeManager {
    private static ThemeManager instance;
    /** 本进程中已应用的主题id，未应用过为null */
    private String appliedThemeId;

    /**
     * Created once per process; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /** .apt 主题解压后所在的目录，每个主题一个以其id为名的子目录 */
    public static File getThemesDir() {
        // Worked out on each call from the app's files directory, giving themes/<id> per theme.
        return new File(AppEnvironment.getContext().getFilesDir(), "themes");
    }

    /** 当前主题；不在主题库中的id也照样返回，只是没有主题文件 */
    public ThemeInfo getCurrentTheme() {
        String themeId = ThemeConfig.getInstance(AppEnvironment.getContext()).getCurrentThemeId();
        ThemeInfo theme = getThemeInfo(themeId);
        // A stored id missing from the library, null included, still yields new ThemeInfo with
        // that id.
        return theme != null ? theme : new ThemeInfo(themeId);
    }

    /** 当前主题是否已在本进程中应用 */
    public boolean isThemeApplied() {
        // appliedThemeId stays null until setApplied runs in this process, so a fresh process
        // reports false even when settings already hold a current theme.
        return getCurrentTheme().getThemeId().equals(appliedThemeId);
    }

    void setApplied(ThemeInfo theme) {
        // Only ThemeApplier.apply calls this in the shown code, which persists the id before views
        // refresh.
        ThemeConfig.getInstance(AppEnvironment.getContext()).setCurrentThemeId(theme.getThemeId());
        // The settings write survives restarts; this field alone makes isThemeApplied true for
        // this process.
        appliedThemeId = theme.getThemeId();
    }

    /**
     * @return 默认主题（"0"）或主题库中的主题，没有该主题（或id为null）时为null
     */
    public ThemeInfo getThemeInfo(String themeId) {
        // A null id returns before any database query.
        if (themeId == null) {
            return null;
        }
        if (ThemeInfo.DEFAULT_THEME_ID.equals(themeId)) {
            return new ThemeInfo(themeId);
        }
        ThemeInfo theme = null;
        // Only the first matching row is read, and the cursor is closed below whether or not a row
        // was found.
        Cursor c = ThemeDatabase.getInstance(AppEnvironment.getContext()).query(
                "select NAME, EN_NAME, DESC, EN_DESC, Version, versioncode, type, PATH from Theme where ID = ?",
                new String[]{themeId});
        if (c.moveToFirst()) {
            theme = new ThemeInfo(themeId);
            theme.name = c.getString(0);
            theme.enName = c.getString(1);
            theme.desc = c.getString(2);
            theme.enDesc = c.getString(3);
            theme.version = c.getString(4);
            // Non-numeric or null column text becomes -1 through parseInt.
            theme.versionCode = parseInt(c.getString(5));
            theme.type = parseInt(c.getString(6));
            theme.path = c.getString(7);
        }
        c.close();
        return theme;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Integer.parseInt also throws this for null, so a null column gives -1 too.
            return -1;
        }
    }

    /** 当前主题中名为 name 的图片，主题没有时为应用自带的同名资源 */
    public Drawable getDrawable(String name) {
        // Goes through getCurrentTheme, so an id missing from the library still has its resources
        // asked, with the app's own resources as fallback.
        return getCurrentTheme().getThemeResources().getDrawable(name, true);
    }

    /** 当前主题中名为 name 的颜色（"#aarrggbb"）；主题不带颜色，为应用自带的同名颜色，没有时为null */
    public String getColorValue(String name) {
        Context context = AppEnvironment.getContext();
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        // Example: a color resource 0xFF336699 gives "#ff336699"; negative ints print as unsigned
        // 32-bit hex, and a name with no resource (id 0) gives null.
        return id == 0 ? null : String.format("#%08x", context.getResources().getColor(id));
    }

    /**
     * 安装一个 .apt 主题文件
     *
     * @return 新主题的id，文件无效时为null
     */
    public String installAptTheme(String aptPath) {
        try {
            ThemeInfo theme = AptThemeParser.getInstance().parse(aptPath);
            // Saving is part of installing, so the theme is in the library once its id is
            // returned; any parse or save exception gives null.
            theme.save();
            return theme.getThemeId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 主题文件 aptPath 装入后的主题id，文件无效时为null */
    public String findTheme(String aptPath) {
        // Delegates to installAptTheme, so looking up a file also parses and saves it as a theme.
        return installAptTheme(aptPath);
    }

    /** 按中文或英文名找主题id，没有时为null */
    public String getThemeIdByName(Context context, String name) {
        Cursor c = ThemeDatabase.getInstance(context).query(
                "select ID from Theme where NAME = ? or EN_NAME = ?", new String[]{name, name});
        // When several rows match, the first one the query returns wins.
        String themeId = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return themeId;
    }

    /**
     * 删除主题的文件。.apt 主题的文件就是主题本身，其记录一并删除；应用主题的记录留到应用卸载后
     */
    public void deleteThemeFiles(Context context, String themeId) {
        // Files go first; the record lookup below reads only the database, so it still finds the
        // theme.
        deleteDir(new File(getThemesDir(), themeId));
        ThemeInfo theme = getThemeInfo(themeId);
        // Records of TYPE_APK themes are kept, and a missing record (null theme) skips the delete.
        if (theme != null && theme.type != ThemeInfo.TYPE_APK) {
            ThemeDatabase.getInstance(context).execSQL("delete from Theme where ID = ?", new Object[]{themeId});
        }
    }

    /** 删除主题的记录与文件 */
    public void deleteTheme(Context context, String themeId) {
        // Unlike deleteThemeFiles, the record is removed whatever the type, and before the files.
        ThemeDatabase.getInstance(context).execSQL("delete from Theme where ID = ?", new Object[]{themeId});
        deleteDir(new File(getThemesDir(), themeId));
    }

    /** 删除目录及其中所有文件 */
    public static void deleteDir(File dir) {
        // The contents are deleted first, then the emptied directory itself.
        FileUtils.deleteFiles(dir.getPath());
        FileUtils.deleteFile(dir.getPath());
    }

    /**
     * 单独应用主题的若干模块：每个模块键改用给定主题（模块包则用其自身）的资源
     *
     * @param refresh 随即刷新桌面
     */
    public void applyModules(Context context, List modules, String themeId, boolean refresh) {
        ThemeConfig config = ThemeConfig.getInstance(context);
        // Each element has to be a ModuleInfo, or the cast throws.
        for (Object item : modules) {
            ModuleInfo module = (ModuleInfo) item;
            // Example: a type 1 module with id "m5" stores "m5" under its key; any other type
            // stores themeId.
            config.setModuleThemeId(module.getModuleKey(), module.getType() == 1 ? module.getModuleId() : themeId);
        }
        // Without refresh the new settings are only stored, and the launcher shows them at its
        // next refresh.
        if (refresh) {
            ThemeRefresher.getInstance().refresh();
        }
    }

    /** 主题应用包询问桌面：已安装的包作为主题（类型2，id为包名）登记到主题库 */
    public void handleThemeAsk(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo app;
        try {
            app = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed is ignored: nothing is saved or broadcast.
            return;
        }
        ThemeInfo theme = new ThemeInfo(packageName);
        // The app label serves as both the Chinese and the English name.
        theme.name = String.valueOf(pm.getApplicationLabel(app));
        theme.enName = theme.name;
        theme.type = ThemeInfo.TYPE_APK;
        theme.save();
        // Sent after the save, so receivers that read the library find the new entry.
        context.sendBroadcast(new Intent(ThemeActions.ACTION_THEME_LIST_REFRESH));
    }
}
