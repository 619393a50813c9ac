package com.nd.hilauncherdev.menu.topmenu;

import com.b.a.an;
import com.b.a.au;

/**
 * On animation update move the menu in {@code layout}
 */
class PageChangeListener implements au {
    /** Enclosing layout */
    final TopMenuMainLayout layout;

    PageChangeListener(TopMenuMainLayout arg1) {
        layout = arg1;
    }

    /**
     * Unlike PageSwitchListener, this never reports the menu as opened; it only follows the offset
     * and handles the close at 0.
     */
    public void a(an bundle) {
        // fetch the current position from the animation and move the menu to it
        int moveToPI = ((Integer)bundle.m()).intValue();
        layout.menuView.setPosition(moveToPI);
        // at position 0 also commit the position and reset the layout
        if (moveToPI == 0) {
            layout.menuView.commitPosition(moveToPI);
            layout.resetMenu();
        }
    }

}
