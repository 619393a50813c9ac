/*
 * Posted by LocalListLoadTask so refreshView runs on the handler's thread once items are updated.
 */
package com.nd.hilauncherdev.shop.shop6;

class LocalListRefreshTask implements Runnable {

    final LocalListLoadTask task;

    LocalListRefreshTask(LocalListLoadTask task) {
        super();
        this.task = task;
    }

    public void run() {
        task.list.refreshView();
    }
}
