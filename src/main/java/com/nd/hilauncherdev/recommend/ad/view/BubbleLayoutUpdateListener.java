/*
 * Moves a view by rewriting its layout params on each animation frame. The animated value is read
 * as a PointF and becomes the view's left and top margins inside a FrameLayout.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 更新泡泡布局的监听器
 */
class BubbleLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ShowBubbleAppRandomView view;

    private View target;

    public BubbleLayoutUpdateListener(ShowBubbleAppRandomView view, View target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PointF p = (PointF) animation.getAnimatedValue();
        // A fresh wrap-content, top-left params object replaces the target's params. For example,
        // point (123.7, 45.2) gives margins 123 and 45.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.leftMargin = (int) p.x;
        params.topMargin = (int) p.y;
        target.setLayoutParams(params);
    }
}
