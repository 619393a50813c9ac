/*
 * Plain holder with public fields; nothing here checks or fills them.
 */
package com.nd.hilauncherdev.launcher.search.model;

/**
 * 搜索引擎列表中的一项：引擎的值、名字与图标
 */
public class EngineOption {
    public int value;
    public String name;
    public int icon;
}
