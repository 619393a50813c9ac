/*
 * Stores navigation page switches as booleans in the private "configsp" preferences file through a
 * lazily created singleton. getInstance builds the single object on its first call, and the
 * constructor fills the static prefs field, so every getter and setter depends on getInstance
 * having run. Each switch is a key constant with a getter that returns true when the key was never
 * written, and a setter that commits synchronously.
 */
package com.nd.hilauncherdev.launcher.navigation.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.hilauncherdev.datamodel.AppEnvironment;

/**
 * 导航页面本地存储设置
 */
public class NavigationPreferences {

    private static final String NAME = "configsp";

    private static NavigationPreferences instance;
    /**
     * The field is static but assigned only inside the constructor, so it stays null until the
     * first getInstance call.
     */
    private static SharedPreferences prefs;

    /**
     * 构造函数
     */
    private NavigationPreferences() {
        // This uses the application-wide context from AppEnvironment, so that context must already
        // be available when getInstance first runs.
        prefs = AppEnvironment
                .getContext()
                .getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The method is synchronized so that two threads calling it for the first time at once cannot
     * both construct an instance.
     */
    public static synchronized NavigationPreferences getInstance() {
        return instance != null ? instance : (instance = new NavigationPreferences());
    }


    /**
     * 导航页面按返回键设置，默认为true
     */
    private static final String SETTINGS_NAVIGATION_BACK_PRESS = "settings_navigation_back_press";//布尔值
    // 是否按返回到导航
    public boolean isPressBackToNavigation() {
        // The default is true, so pressing back returns to navigation until the user turns this
        // off.
        return prefs.getBoolean(SETTINGS_NAVIGATION_BACK_PRESS, true);
    }
    public void setPressBackToNavigation(boolean isPressBackToNavigation) {
        // commit blocks until the value is written, so calling it from the main thread does disk
        // I/O on that thread.
        prefs.edit().putBoolean(SETTINGS_NAVIGATION_BACK_PRESS, isPressBackToNavigation).commit();
    }


    /**
     * 设置导航页面是否显示热门词
     */
    private static final String SETTINGS_NAVIGATION_LAYOUT_HOTWORD_SHOW = "settings_navigation_layout_hotword_show";//布尔值
    // 是否显示热门词组件
    public boolean isShowHotword() {
        // A missing key means the hot words are shown; each switch below follows the same true
        // default.
        return prefs.getBoolean(SETTINGS_NAVIGATION_LAYOUT_HOTWORD_SHOW, true);
    }
    public void setShowHotword(boolean showHotword) {
        prefs.edit().putBoolean(SETTINGS_NAVIGATION_LAYOUT_HOTWORD_SHOW, showHotword).commit();
    }


    /**
     * 设置导航页面是否显示常用工具
     */
    private static final String SETTINGS_NAVIGATION_LAYOUT_TOOLS_SHOW = "settings_navigation_layout_tools_show";//布尔值
    //是否显示常用工具
      public boolean isShowTools() {
        // This is the master switch for the tool section; the per-tool switches are separate keys
        // and stay unchanged when this one changes.
        return prefs.getBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_SHOW, true);
    }

    public void setShowTools(boolean showTools) {
        prefs.edit().putBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_SHOW, showTools).commit();

    }

    /**
     * 设置导航页面单个工具开关
     */

    private static final String SETTINGS_NAVIGATION_LAYOUT_TOOLS_CONTACTS = "settings_navigation_layout_tools_contacts";//布尔值
    //是否显示联系人工具
    public boolean isShowToolContact() {
        // Per-tool flags are independent of isShowTools, and each one reads true until it is
        // written.
        return prefs.getBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_CONTACTS, true);
    }

    public void setShowToolContact(boolean showToolContact) {
        prefs.edit().putBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_CONTACTS, showToolContact).commit();
    }


    /**
     * Each tool key uses the settings_navigation_layout_tools_ prefix, and a new tool needs its
     * own key constant plus a getter and setter pair.
     */
    private static final String SETTINGS_NAVIGATION_LAYOUT_TOOLS_CLEAN = "settings_navigation_layout_tools_clean";//布尔值
    //是否显示垃圾清理工具
    public boolean isShowToolClean() {
        return prefs.getBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_CLEAN, true);
    }

    public void setShowToolClean(boolean showToolClean) {
        prefs.edit().putBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_CLEAN, showToolClean).commit();
    }


    private static final String SETTINGS_NAVIGATION_LAYOUT_TOOLS_NETMONITOR = "settings_navigation_layout_tools_netmonitor";//布尔值
    //是否显示流量监控工具
    public boolean isShowToolNetmonitor() {
        return prefs.getBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_NETMONITOR, true);
    }

    public void setShowToolNetmonitor(boolean showToolNetmonitor) {
        prefs.edit().putBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_NETMONITOR, showToolNetmonitor).commit();
    }


    private static final String SETTINGS_NAVIGATION_LAYOUT_TOOLS_POWER = "settings_navigation_layout_tools_power";//布尔值
    //是否显示电量优化工具
    public boolean isShowToolPower() {
        return prefs.getBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_POWER, true);
    }

    public void setShowToolPower(boolean showToolPower) {
        prefs.edit().putBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_POWER, showToolPower).commit();
    }


    private static final String SETTINGS_NAVIGATION_LAYOUT_TOOLS_THEMES = "settings_navigation_layout_tools_themes";//布尔值
    //是否显示主题美化工具
    public boolean isShowToolTheme() {
        return prefs.getBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_THEMES, true);
    }

    public void setShowToolTheme(boolean showToolTheme) {
        prefs.edit().putBoolean(SETTINGS_NAVIGATION_LAYOUT_TOOLS_THEMES, showToolTheme).commit();
    }


    /**
     * 设置导航页面是否显示热门网站
     */
    private static final String SETTINGS_NAVIGATION_LAYOUT_SITES_SHOW = "settings_navigation_layout_sites_show";//布尔值
    public boolean isShowWebSites() {
        // This reads true until setShowWebSites(false) has been committed.
        return prefs.getBoolean(SETTINGS_NAVIGATION_LAYOUT_SITES_SHOW, true);
    }
    public void setShowWebSites(boolean showWebSites) {
        prefs.edit().putBoolean(SETTINGS_NAVIGATION_LAYOUT_SITES_SHOW, showWebSites).commit();
    }

}
