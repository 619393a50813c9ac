/*
 * When the fade ends, renders the hot keys once more, so the final text is set even if no frame
 * dropped below the alpha threshold. It then requests layout on the animated text view, because
 * the new text may change its size.
 */
package com.nd.hilauncherdev.widget.baidu;

import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class HotKeyFadeEndListener extends AnimatorListenerAdapter {
    final WidgetHotView hotView;
    private final String hotKey;
    private final TextView textView;

    HotKeyFadeEndListener(WidgetHotView widgethotview, String hotKey, TextView textView) {
        super();
        hotView = widgethotview;
        this.hotKey = hotKey;
        this.textView = textView;
    }

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        WidgetHotView.showHotKeys(hotView, hotKey);
        textView.requestLayout();
    }
}
