package com.nd.hilauncherdev.menu.topmenu;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * On animation update move the menu in {@code layout}
 */
class PageChangeListener implements ValueAnimator.AnimatorUpdateListener {
    /** Enclosing layout */
    final TopMenuMainLayout layout;

    PageChangeListener(TopMenuMainLayout arg1) {
        layout = arg1;
    }

    /**
     * Unlike PageSwitchListener, this never reports the menu as opened; it only follows the offset
     * and handles the close at 0.
     */
    public void onAnimationUpdate(ValueAnimator bundle) {
        // fetch the current position from the animation and move the menu to it
        int moveToPI = ((Integer)bundle.getAnimatedValue()).intValue();
        layout.menuView.setPosition(moveToPI);
        // at position 0 also commit the position and reset the layout
        if (moveToPI == 0) {
            layout.menuView.commitPosition(moveToPI);
            layout.resetMenu();
        }
    }

}
