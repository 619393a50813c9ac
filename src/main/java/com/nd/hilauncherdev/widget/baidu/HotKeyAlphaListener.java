/*
 * Animator update listener that renders the hot keys into the view once the animated alpha falls
 * below 0.1, so the text is swapped while it is nearly invisible.
 */
package com.nd.hilauncherdev.widget.baidu;

import com.nineoldandroids.animation.ValueAnimator;

class HotKeyAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final WidgetHotView hotView;

    private final String hotKey;

    HotKeyAlphaListener(WidgetHotView widgethotview, String hotKey) {
        super();
        hotView = widgethotview;
        this.hotKey = hotKey;
    }

    public void onAnimationUpdate(ValueAnimator valueanimator) {
        Float float1 = (Float) valueanimator.getAnimatedValue();
        // This fires on every frame below the threshold, so the keys may be rendered several times
        // in one fade.
        if (float1 < 0.1)
            WidgetHotView.showHotKeys(hotView, hotKey);
    }
}
