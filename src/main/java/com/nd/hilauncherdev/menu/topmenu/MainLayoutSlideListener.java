/*
 * Update listener for expandToBottom: each animated value becomes the main layout's clip height,
 * and the frame that reaches the full screen height calls onOpened(false) on the content layout.
 */
package com.nd.hilauncherdev.menu.topmenu;

import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nineoldandroids.animation.ValueAnimator;

class MainLayoutSlideListener implements ValueAnimator.AnimatorUpdateListener {

    final TopMenuMainLayout layout;

    MainLayoutSlideListener(TopMenuMainLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int clipHeight = (Integer) animation.getAnimatedValue();
        layout.setClipHeight(clipHeight);
        if (clipHeight == DensityUtil.getScreenSize()[1]) {
            layout.contentLayout.onOpened(false);
        }
    }
}
