/*
 * Lists the two plugin kinds, each with a fixed numeric id; both kinds return the same jar
 * directory.
 */
package com.nd.hilauncherdev.widget.shop.prefs;

import com.nd.hilauncherdev.datamodel.PathConfig;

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

    /** 插件jar所在目录，以"/"结尾 */
    public String getDirPath() {
        return PathConfig.PLUGIN_DIR;
    }

    /**
     * Returns the same value as getTypeId and throws NullPointerException when type is null.
     */
    public static int toCode(PluginType type) {
        return type.typeId;
    }
}
