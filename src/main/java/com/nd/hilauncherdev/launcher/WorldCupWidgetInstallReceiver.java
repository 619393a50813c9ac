/*
 * Installs the plugin widget as a 4x4 desktop item. It finds a free slot from the database,
 * re-registers the remote widget info, allocates a widget id, adds the view to the workspace,
 * saves the item and binds it. The finally block always broadcasts the install state, even on the
 * early return, with install_result true only when every step finished.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.nd.hilauncherdev.drawer.widget.view.WidgetViewFactory;
import com.nd.hilauncherdev.dynamic.util.DynamicWidgetUtils;
import com.nd.hilauncherdev.launcher.broadcast.BroadcastHandler;
import com.nd.hilauncherdev.launcher.info.ItemInfo;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;

class WorldCupWidgetInstallReceiver implements BroadcastHandler {

    final LauncherReceiverHost host;

    WorldCupWidgetInstallReceiver(LauncherReceiverHost host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isReady = false;
        try {
            WorldCupDbHelper dbHelper = new WorldCupDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // The slot array is the screen index followed by the cell x and y; null means no free
            // 4x4 area.
            int[] position = WidgetSlotFinder.findSlot(db, 4, 4, false);
            db.close();
            if (position == null) {
                return;
            }

            // The context must be the Launcher itself; otherwise the cast fails and the state
            // broadcast reports false.
            Launcher launcher = (Launcher) context;
            Workspace workspace = launcher.getWorkspace();
            int screen = position[0];

            String name = "com.nd.hilauncherdev.widget.worldcup";
            // Any earlier record under this name is removed before the new one is saved.
            DynamicWidgetUtils.removeRemoteWidgetInfo(context, name);
            DynamicWidgetUtils.saveRemoteWidgetInfo(context, PluginType.LAUNCHER_TYPE, name, name + ".jar", null);

            int appWidgetId = launcher.getAppWidgetHost().allocateAppWidgetId();

            // The span and cells must match the found slot and the view added below, or the saved
            // layout and the screen would disagree.
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.container = ItemInfo.CONTAINER_DESKTOP;
            itemInfo.screen = screen;
            itemInfo.cellX = position[1];
            itemInfo.cellY = position[2];
            itemInfo.spanX = 4;
            itemInfo.spanY = 4;
            itemInfo.itemType = ItemInfo.ITEM_TYPE_PLUGIN_WIDGET;
            itemInfo.appWidgetId = appWidgetId;
            itemInfo.packageName = name;

            View widgetView = WidgetViewFactory.createWidgetView(context, name + ".jar", 4, 4, appWidgetId, PluginType.LAUNCHER_TYPE.getTypeId());
            workspace.addWidgetToScreen(widgetView, screen, position[1], position[2], 4, 4);
            LauncherModel.addItemToDatabase(context, itemInfo, false);

            launcher.bindItemView(itemInfo, widgetView);
            widgetView.setTag(itemInfo);

            isReady = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Intent stateIntent = new Intent("com.nd.pandahome2.install.worldcup.plugin.state");
            stateIntent.putExtra("install_result", isReady);
            context.sendBroadcast(stateIntent);
        }
    }
}
