/*
 * Turns a plugin file name into a widget view: the plugin's entry view when its jar loads,
 * otherwise a plain centred label.
 */
package com.nd.hilauncherdev.drawer.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.dynamic.PluginLoader;
import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;

/**
 * 插件小部件的视图：插件jar（装在PathConfig.PLUGIN_DIR）的入口视图；jar缺失或载入失败时，小部件名称铺满其格子
 */
public class WidgetViewFactory {

    public static View createWidgetView(Context context, String pluginFile, int spanX, int spanY, int appWidgetId,
                                        int pluginTypeId) {
        // For example, "com.x.clock.jar" gives the package "com.x.clock", which also names the
        // entry class that is loaded.
        String name = PluginPathUtils.getPackageNameFromFile(pluginFile);
        View pluginView = PluginLoader.createEntryView(context, PathConfig.PLUGIN_DIR + pluginFile, name);
        if (pluginView != null) {
            return pluginView;
        }
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x80000000);
        // Shows the last dotted segment, e.g. "clock" for "com.x.clock"; a name without dots is
        // shown whole, because lastIndexOf returns -1.
        view.setText(name.substring(name.lastIndexOf('.') + 1));
        return view;
    }
}
