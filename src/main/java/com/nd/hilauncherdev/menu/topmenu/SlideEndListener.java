/*
 * Update listener that slideLayout attaches: each value becomes the draw view's drag height.
 * Reaching 0 also zeroes the menu height and resets the main layout; reaching the screen height
 * calls onOpened with the flag slideLayout was given and logs an analytics event.
 */
package com.nd.hilauncherdev.menu.topmenu;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nineoldandroids.animation.ValueAnimator;

class SlideEndListener implements ValueAnimator.AnimatorUpdateListener {

    final TopMenuMainLayout layout;
    private final boolean showContent;

    SlideEndListener(TopMenuMainLayout layout, boolean showContent) {
        this.layout = layout;
        this.showContent = showContent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int flag = (Integer) animation.getAnimatedValue();
        layout.drawView.setDragHeight(flag);
        if (flag == 0) {
            layout.drawView.setMenuHeight(flag);
            layout.resetState();
        }
        if (flag == DensityUtil.getScreenSize()[1]) {
            layout.contentLayout.onOpened(showContent);
            HiAnalytics.submitEvent(layout.getContext(),
                    65000303, "2");
        }
    }
}
