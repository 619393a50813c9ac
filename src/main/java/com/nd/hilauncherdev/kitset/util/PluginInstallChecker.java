/*
 * Checks both the jar at dir + name + ".jar" and the plugin registry. Because the path is built by
 * plain concatenation, dir needs a trailing separator: for example, "/p/" and "x" give "/p/x.jar".
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.Context;

import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;

import java.io.File;

/**
 * 插件是否已装好：目录中有其jar，且已登记安装
 */
public class PluginInstallChecker {

    public static boolean isPluginInstalled(Context context, String dir, String name) {
        return new File(dir + name + ".jar").exists() && PluginPathUtils.isPluginInstalled(context, name);
    }
}
