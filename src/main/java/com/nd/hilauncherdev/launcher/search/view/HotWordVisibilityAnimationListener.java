/*
 * Handles a hot word slot's show animation. The slot at index becomes VISIBLE as the animation
 * starts. When slot 0's animation ends, the HotWordView container is enabled again.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class HotWordVisibilityAnimationListener implements Animation.AnimationListener {
    private final int index;

    HotWordVisibilityAnimationListener(final HotWordView hotWordView, final int index) {
        this.view = hotWordView;
        this.index = index;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        ((TextView) view.wordViews.get(index)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Only slot 0 re-enables the container, so it stays disabled until that slot finishes,
        // whatever the other slots do.
        if (index == 0) {
            view.container.setEnabled(true);
        }
    }

    final HotWordView view;
}
