package com.nd.hilauncherdev.widget.shop.prefs;

/**
 * 插件的种类
 */
public enum PluginType {
    /** 桌面小部件插件 */
    LAUNCHER_TYPE(1),
    /** 我的手机插件 */
    MYPHONE_TYPE(2);

    private final int typeId;

    PluginType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
