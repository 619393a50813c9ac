package com.nd.hilauncherdev.recommend.ad.view;

import com.b.a.an;
import com.b.a.au;

class BubbleScaleYListener implements au {

    final ShowBubbleAppView view;

    BubbleScaleYListener(ShowBubbleAppView view) {
        this.view = view;
    }

    @Override
    public void a(an animation) {
        // The value must be a Float. onDraw applies scaleY only while expanded.
        view.scaleY = (Float) animation.m();
        view.invalidate();
    }
}
