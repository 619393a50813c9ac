package com.nd.hilauncherdev.menu.topmenu;

/**
 * This task resets the menu to its initial state
 */
class ResetTopMenuTask implements Runnable {
    /** Enclosing layout */
    final TopMenuMainLayout layout;

    ResetTopMenuTask(TopMenuMainLayout arg1) {
        layout = arg1;
    }

    // reset layout
    public void run() {
        // Sets and then commits 0, the same close path the animation listeners take at offset 0.
        layout.menuView.setPosition(0);
        layout.menuView.commitPosition(0);
        layout.resetMenu();
    }

}
