/*
 * Uses the same state resolution and preparation sequence as the other launchers, but every launch
 * goes through PluginLoaderActivityForShopProcess instead of PluginLoaderActivity. resolveState
 * delegates to PluginStatusUtils.getPluginState. openPlugin prepares inner states offline with the
 * package name and outer states via prepareOnlinePlugin, then calls onComplete before launching.
 * Errors from any step are reported through onError with -1.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.dynamic.other.PluginLoaderActivityForShopProcess;
import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;
import com.nd.hilauncherdev.widget.shop.prefs.WidgetPosType;

public class ShopPluginLauncher implements PluginStateResolver {

    private Context context;
    private ProgressListener listener;

    public ShopPluginLauncher(Context context) {
        this.context = context;
        // The no-op default lets openPlugin call the listener without a null check when no
        // listener was set.
        this.listener = new NoOpProgressListener();
    }

    @Override
    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public PluginState resolveState(String packageName, String pluginFileName) {
        // Uses the same PLUGIN_DIR as the other launchers, so the state seen here reflects files
        // that they or getPluginState may have copied or removed.
        return PluginStatusUtils.getPluginState(context, PathConfig.PLUGIN_DIR, packageName, pluginFileName);
    }

    @Override
    public void openPlugin(PluginState state, final String packageName, String pluginFileName, Intent srIntent) {
        try {
            final String filePath = PathConfig.PLUGIN_DIR + pluginFileName;
            // In every launching branch, onComplete is called before the launch. If the launch
            // then throws, the listener receives onComplete followed by onError.
            switch (state) {
                case NORMAL:
                    listener.onComplete(context);
                    PluginLoaderActivityForShopProcess.launch(context, filePath, packageName, srIntent, 0, false);
                    break;

                case INNER_PLUGIN:
                    PluginPathUtils.preparePlugin(context, PluginType.MYPHONE_TYPE, WidgetPosType.OFFLINE_TYPE, packageName, pluginFileName, listener);
                    listener.onComplete(context);
                    PluginLoaderActivityForShopProcess.launch(context, filePath, packageName, srIntent, 0, false);
                    break;

                case OUTTER_PLUGIN:
                    PluginPathUtils.prepareOnlinePlugin(context, PluginType.MYPHONE_TYPE, pluginFileName, listener);
                    listener.onComplete(context);
                    PluginLoaderActivityForShopProcess.launch(context, filePath, packageName, srIntent, 0, false);
                    break;

                case OUT_OF_SYNC_FOR_INNER:
                    PluginPathUtils.preparePlugin(context, PluginType.MYPHONE_TYPE, WidgetPosType.OFFLINE_TYPE, packageName, pluginFileName, listener);
                    listener.onComplete(context);
                    PluginLoaderActivityForShopProcess.launch(context, filePath, packageName, srIntent, 0, false);
                    break;

                case OUT_OF_SYNC_FOR_OUTTER:
                    PluginPathUtils.prepareOnlinePlugin(context, PluginType.MYPHONE_TYPE, pluginFileName, listener);
                    listener.onComplete(context);
                    PluginLoaderActivityForShopProcess.launch(context, filePath, packageName, srIntent, 0, false);
                    break;
                // ERROR is reported without launching; states with no case are ignored.
                case ERROR:
                    listener.onError(context, -1);
                    break;

            }

        } catch (Exception e) {
            listener.onError(context, -1);
            e.printStackTrace();
        }
    }
}
