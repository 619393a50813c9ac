/*
 * Shows one bubble. It starts the bubble's entrance animation and a path animator toward its
 * anchor cell, then adds the bubble to the container with the given layout params.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.graphics.PointF;
import android.widget.FrameLayout;

class BubbleAddRunnable implements Runnable {

    final ShowBubbleAppRandomView view;

    private final ShowBubbleAppView bubble;
    private final PointF anchor;
    private final FrameLayout.LayoutParams params;

    BubbleAddRunnable(ShowBubbleAppRandomView view, ShowBubbleAppView bubble, PointF anchor, FrameLayout.LayoutParams params) {
        this.view = view;
        this.bubble = bubble;
        this.anchor = anchor;
        this.params = params;
    }

    @Override
    public void run() {
        bubble.startAnimation(view.createEntranceAnimation());
        // The anchor is in cell units. For example, anchor (2, 1) with 100×80 px cells targets
        // pixel (200, 80), with any fraction truncated.
        view.createPathAnimator(bubble, (int) (anchor.x * view.cellWidth), (int) (anchor.y * view.cellHeight)).start();
        view.addView(bubble, params);
    }
}
