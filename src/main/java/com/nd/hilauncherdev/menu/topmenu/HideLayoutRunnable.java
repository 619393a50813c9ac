/*
 * Delayed last step of hiding: zeroes the draw view's drag and menu heights, then resets the main
 * layout's state; restorePosition(false) posts it after 500 ms.
 */
package com.nd.hilauncherdev.menu.topmenu;

class HideLayoutRunnable implements Runnable {

    final TopMenuMainLayout layout;

    HideLayoutRunnable(TopMenuMainLayout mainLayout) {
        layout = mainLayout;
    }

    @Override
    public void run() {
        layout.drawView.setDragHeight(0);
        layout.drawView.setMenuHeight(0);
        layout.resetState();
    }
}
