/*
 * Launches the same plugin screen but targets this subclass, so the plugin runs in the process
 * declared for it.
 */
package com.nd.hilauncherdev.dynamic.other;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.dynamic.PluginLoaderActivity;

/**
 * 在商店进程中运行的插件宿主界面（清单中声明其进程）
 */
public class PluginLoaderActivityForShopProcess extends PluginLoaderActivity {

    public static void launch(Context context, String path, String packageName, Intent source, int requestCode,
                              boolean forResult) {
        // Passing this class to the protected launch makes the intent start this subclass rather
        // than the base screen.
        launch(context, PluginLoaderActivityForShopProcess.class, path, packageName, source, requestCode, forResult);
    }
}
