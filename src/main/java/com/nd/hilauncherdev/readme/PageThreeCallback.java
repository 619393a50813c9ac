/*
 * Adds nothing to PageOneCallback, so confirming sends the same close broadcast.
 */
package com.nd.hilauncherdev.readme;

/**
 * 截止日期前的引导（功能列表在第4页）的确定，同 PageOneCallback
 */
class PageThreeCallback extends PageOneCallback {

    PageThreeCallback(ReadMeSlidingView view, int position) {
        super(view, position);
    }
}
