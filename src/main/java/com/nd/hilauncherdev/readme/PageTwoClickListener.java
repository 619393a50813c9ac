/*
 * Adds nothing to StartButtonListener, so a click starts the same theme download.
 */
package com.nd.hilauncherdev.readme;

/**
 * 截止日期前的引导（下载页在第3页）的主题下载按钮，同 StartButtonListener
 */
class PageTwoClickListener extends StartButtonListener {

    PageTwoClickListener(ReadMeSlidingView view) {
        super(view);
    }
}
