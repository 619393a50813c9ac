package com.nd.hilauncherdev.drawer.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 插件小部件的视图。插件jar是外部构建，此构建中没有，故显示占位：小部件名称铺满其格子
 */
public class WidgetViewFactory {

    public static View createWidgetView(Context context, String pluginFile, int spanX, int spanY, int appWidgetId,
                                        int pluginTypeId) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x80000000);
        String name = pluginFile.endsWith(".jar") ? pluginFile.substring(0, pluginFile.length() - 4) : pluginFile;
        view.setText(name.substring(name.lastIndexOf('.') + 1));
        return view;
    }
}
