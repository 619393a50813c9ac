/*
 * Static search settings: the chosen engine, the web search address built from it, and the
 * entrance type. selectEngine is the one method that keeps currentEngine and searchUrl in step.
 * Engine values also serve as indexes into the icon and name arrays.
 */
package com.nd.hilauncherdev.launcher.search.util;

import android.content.Context;
import android.widget.ImageView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.datamodel.AppEnvironment;

/**
 * 搜索配置：网页搜索的地址（其后接URL编码的关键词）、当前搜索引擎与本次搜索的入口类型
 */
public class SearchConfig {
    /** 搜索引擎：0 网页，1 新闻，2 图片；各自的搜索页由搜索服务器给出 */
    private static final int[] ENGINE_VALUES = {0, 1, 2};
    /**
     * Indexed by engine value, so the order here and in ENGINE_NAMES must match ENGINE_VALUES.
     */
    private static final int[] ENGINE_ICONS = {R.drawable.search_engine_web, R.drawable.search_engine_news, R.drawable.search_engine_images};
    private static final int[] ENGINE_NAMES = {R.string.search_engine_web, R.string.search_engine_news, R.string.search_engine_images};

    /**
     * Public and writable. Assigning it directly, unlike calling selectEngine, leaves searchUrl
     * built for the previous engine.
     */
    public static int currentEngine = 0;

    /**
     * Ends with an empty q parameter, so callers append the encoded keyword directly.
     */
    public static String searchUrl;

    /** 1 热词或提示词，2 输入的关键词 */
    public static int entrance;

    static {
        // Runs when the class loads, so searchUrl is already built before any reader sees it.
        selectEngine(currentEngine);
    }

    public static int getEntrance() {
        return entrance;
    }

    public static int[] getEngineValues() {
        return ENGINE_VALUES;
    }

    public static int[] getEngineIcons() {
        return ENGINE_ICONS;
    }

    /**
     * Resolved through the app context on every call, so the names follow the current locale;
     * their order matches ENGINE_VALUES.
     */
    public static String[] getEngineNames() {
        Context context = AppEnvironment.getContext();
        String[] names = new String[ENGINE_NAMES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = context.getString(ENGINE_NAMES[i]);
        }
        return names;
    }

    /**
     * 在icon上显示当前搜索引擎的图标
     *
     * @param light 浅色背景上（图标相同）
     * @return 当前搜索引擎的值
     */
    public static int showCurrentEngineIcon(ImageView icon, boolean light) {
        icon.setImageResource(ENGINE_ICONS[currentEngine]);
        return currentEngine;
    }

    /** 选中搜索引擎engine（此后的网页搜索用它），并在icon上显示它的图标 */
    public static void showEngineIcon(int engine, ImageView icon) {
        // engine must be 0, 1 or 2, because it indexes ENGINE_ICONS right after being selected.
        selectEngine(engine);
        icon.setImageResource(ENGINE_ICONS[engine]);
    }

    public static void selectEngine(int engine) {
        currentEngine = engine;
        searchUrl = "http://search.launcher.example/action.ashx/searchaction/2?engine=" + engine + "&q=";
    }
}
