package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;
import android.view.animation.Animation;

class HotWordRefreshClickListener implements View.OnClickListener {
    private final Animation animation;

    HotWordRefreshClickListener(final HotWordView hotWordView, final Animation animation) {
        this.view = hotWordView;
        this.animation = animation;
    }

    /**
     * The container stays disabled until word 0's show animation ends, so a refresh cannot restart
     * mid-rotation. Without words no animation runs, so it stays enabled.
     */
    @Override
    public void onClick(final View v) {
        view.container.setEnabled(view.getWord(0) == null);
        view.icon.startAnimation(animation);
        view.rotateWords();
    }

    final HotWordView view;
}
