package com.nd.hilauncherdev.launcher.search.util;

/**
 * 搜索配置：网页搜索的地址（其后接URL编码的关键词）、当前搜索引擎与本次搜索的入口类型
 */
public class SearchConfig {
    /** 搜索引擎：0 网页，1 新闻，2 图片；各自的搜索页由搜索服务器给出 */
    private static final int[] ENGINE_VALUES = {0, 1, 2};

    public static int currentEngine = 0;

    public static String searchUrl;

    /** 1 热词或提示词，2 输入的关键词 */
    public static int entrance;

    static {
        selectEngine(currentEngine);
    }

    public static int getEntrance() {
        return entrance;
    }

    public static int[] getEngineValues() {
        return ENGINE_VALUES;
    }

    public static void selectEngine(int engine) {
        currentEngine = engine;
        searchUrl = "http://search.launcher.example/action.ashx/searchaction/2?engine=" + engine + "&q=";
    }
}
