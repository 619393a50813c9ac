/*
 * Makes the third page of the sliding view show its list; it is a Runnable so it can be posted to
 * the UI thread.
 */
package com.nd.hilauncherdev.readme;

/**
 * 显示功能列表页的列表
 */
class ShowPageRunnable implements Runnable {
    final ReadMeSlidingView view;

    ShowPageRunnable(ReadMeSlidingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.threeView.showList();
    }
}
