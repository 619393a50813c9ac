package com.nd.hilauncherdev.menu.topmenu;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * A {@code ValueAnimator.AnimatorUpdateListener} object that moves the menu on each animation
 * update and holds a boolean value passed on when the menu is fully open
 */
class PageSwitchListener implements ValueAnimator.AnimatorUpdateListener {
    /** Enclosing layout */
    final TopMenuMainLayout layout;
    /** Boolean value passed on when the menu is fully open */
    private final boolean enabled;

    PageSwitchListener(TopMenuMainLayout arg1, boolean value) {
        layout = arg1;
        enabled = value;
    }

    /**
     * On animation update move the menu, and report it once the end position is reached
     */
    public void onAnimationUpdate(ValueAnimator bundle) {
        // The animated value is the menu's y offset, boxed as an Integer.
        int menuY = ((Integer)bundle.getAnimatedValue()).intValue();
        layout.menuView.setPosition(menuY);

        // An offset of 0 means closed, so the position is committed and the layout reset.
        if (menuY == 0) {
            layout.menuView.commitPosition(menuY);
            layout.resetMenu();
        }

        int params[] = DensityUtil.getScreenSize();
        // Only an offset equal to the screen height counts as fully open; every earlier frame
        // returns here without reporting.
        if (menuY != params[1]) {
            return;
        } else {
            layout.menuCallback.onMenuOpened(enabled);
            HiAnalytics.submitEvent(layout.getContext(), 65000303, "2");
            return;
        }
    }

}
