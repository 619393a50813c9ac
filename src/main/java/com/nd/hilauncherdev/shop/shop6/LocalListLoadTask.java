/*
 * Fetches the download manager's list, applies it with updateItems, then posts
 * LocalListRefreshTask to the list's handler so refreshView follows the update.
 */
package com.nd.hilauncherdev.shop.shop6;

import java.util.Map;

class LocalListLoadTask implements Runnable {

    final ThemeShopV6LocalList list;

    LocalListLoadTask(ThemeShopV6LocalList list) {
        super();
        this.list = list;
    }

    public void run() {
        Map downloadInfoList = list.downloadManager.getDownloadList();
        list.updateItems(downloadInfoList);
        list.handler.post(new LocalListRefreshTask(this));
    }
}
