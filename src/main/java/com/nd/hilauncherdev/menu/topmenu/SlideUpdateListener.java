/*
 * Update listener for restorePosition(true): each value becomes the drag height, and the final
 * value 0 also zeroes the menu height and resets the main layout's state.
 */
package com.nd.hilauncherdev.menu.topmenu;

import com.nineoldandroids.animation.ValueAnimator;

class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final TopMenuMainLayout layout;

    SlideUpdateListener(TopMenuMainLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int clipHeight = (Integer) animation.getAnimatedValue();
        layout.drawView.setDragHeight(clipHeight);
        if (clipHeight == 0) {
            layout.drawView.setMenuHeight(clipHeight);
            layout.resetState();
        }
    }
}
