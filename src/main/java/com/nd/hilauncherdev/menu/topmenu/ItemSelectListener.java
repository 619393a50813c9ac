/*
 * Animator update listener that passes each animated integer to TopMenuMainLayout.setMenuPosition,
 * and when the value equals element 1 of DensityUtil.getScreenSize() tells the layout's
 * menuCallback that the menu opened, passing false.
 */
package com.nd.hilauncherdev.menu.topmenu;

import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nineoldandroids.animation.ValueAnimator;

class ItemSelectListener implements ValueAnimator.AnimatorUpdateListener {
    /** Enclosing layout */
    final TopMenuMainLayout layout;

    ItemSelectListener(TopMenuMainLayout arg1) {
        layout = arg1;
    }

    public void onAnimationUpdate(ValueAnimator bundle) {
        int selectedItem = ((Integer)bundle.getAnimatedValue()).intValue();
        layout.setMenuPosition(selectedItem);

        int menuParameters[] = DensityUtil.getScreenSize();
        if (selectedItem != menuParameters[1]) {
            return;
        } else {
            layout.menuCallback.onMenuOpened(false);
            return;
        }
    }

}
