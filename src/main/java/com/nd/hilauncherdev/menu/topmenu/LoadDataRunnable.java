/*
 * Loads the menu items through MenuDataManager and reports to the list's update handler: code 1 is
 * sent at once, then code 2 carrying the list, or code 3, each 500 ms later.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.os.Message;

import com.nd.hilauncherdev.menu.topmenu.data.MenuDataManager;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItem;

import java.util.List;

/**
 * 数据加载任务
 *
 */
class LoadDataRunnable implements Runnable {

    final TopMenuListViewLayout listLayout;

    LoadDataRunnable(TopMenuListViewLayout layout) {
        this.listLayout = layout;
    }

    @Override
    public void run()  {
        listLayout.updateHandler
                .sendEmptyMessage(1);
        List<MenuItem> mList = MenuDataManager.getInstance().loadMenuItems(
                listLayout.context);

        // A null or empty result counts as a failure and produces code 3.
        if (mList != null && mList.size() != 0) {
            Message message = Message.obtain();
            message.obj = mList;
            message.what = 2;
            listLayout.updateHandler.sendMessageDelayed(message, 500);
        } else
            listLayout.updateHandler.sendEmptyMessageDelayed(
                    3, 500);
    }
}
