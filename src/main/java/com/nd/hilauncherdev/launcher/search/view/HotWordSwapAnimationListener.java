/*
 * Finishes one step of the hot word swap. When the hide animation of the slot at index ends, the
 * slot is made INVISIBLE and refilled with the keyword getWord returns for that index. The slot
 * then starts its show animation from showAnimations. This listener does not make the slot visible
 * again.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.nd.hilauncherdev.launcher.search.model.HotWord;

/**
 * HotWordView的热词隐藏动画监听器，动画结束后更换热词并播放显示动画
 */
class HotWordSwapAnimationListener implements Animation.AnimationListener {
    private final int index;

    HotWordSwapAnimationListener(final HotWordView hotWordView, final int index) {
        this.view = hotWordView;
        this.index = index;
    }

    @Override
    public void onAnimationStart(final Animation animation) {

    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        ((TextView) view.wordViews.get(index)).setVisibility(View.INVISIBLE);
        // 更换热词
        final HotWord word = view.getWord(index);
        // With no word for this slot the old text stays, but the show animation still runs.
        if (word != null) {
            ((TextView) view.wordViews.get(index)).setText(word.getKeyword());
        }
        ((TextView) view.wordViews.get(index)).startAnimation((Animation) view.showAnimations.get(index));
    }

    final HotWordView view;
}
