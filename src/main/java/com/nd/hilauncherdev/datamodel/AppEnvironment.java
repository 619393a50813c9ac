/*
 * Process-wide static holder for the Application and the current Launcher, set by their owners and
 * read by the rest of the app, together with a few fixed answers and the region and scene checks.
 * Each getter returns null until its matching setter has run.
 */
package com.nd.hilauncherdev.datamodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nd.hilauncherdev.kitset.util.DefaultSceneHelper;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.scene.SceneManager;

import java.util.Locale;

/**
 * 全局环境：应用与当前桌面
 */
public class AppEnvironment {
    /** 下载的插件jar存放处 */
    public static final String PLUGIN_DOWNLOAD_DIR = PathConfig.PLUGIN_DIR;
    private static Application application;
    private static Launcher launcher;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** 推送是否关闭：本程序没有关闭推送的开关 */
    public static boolean isPushDisabled() {
        return false;
    }

    public static Launcher getLauncher() {
        return launcher;
    }

    /** 当前界面所在的Activity：顶部菜单等都在桌面上 */
    public static Activity getCurrentActivity() {
        // Returns the launcher itself, so it is null whenever getLauncher is.
        return launcher;
    }

    public static void setLauncher(Launcher current) {
        launcher = current;
    }

    /** 桌面搜索栏是否显示输入框的背景：本程序没有关掉它的设置，只在自定义风格下显示 */
    public static boolean isSearchBackgroundVisible() {
        return false;
    }

    /** 是否在中国地区（按系统的地区设置） */
    public static boolean isChinaRegion() {
        // Reads the country of the default locale: zh_CN gives true, while zh_TW or en_US give
        // false; the language part is ignored.
        return "CN".equals(Locale.getDefault().getCountry());
    }

    /** 使用默认情景以外的情景时不能单独应用主题 */
    public static boolean isThemeApplyBlocked() {
        String sceneId = SceneManager.getInstance(application).getCurrentSceneId();
        // A null current scene counts as not blocked; any id other than the default scene's blocks
        // applying a theme.
        return sceneId != null && !DefaultSceneHelper.DEFAULT_SCENE_ID.equals(sceneId);
    }
}
