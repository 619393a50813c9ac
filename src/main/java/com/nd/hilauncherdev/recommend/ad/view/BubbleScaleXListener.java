package com.nd.hilauncherdev.recommend.ad.view;

import com.b.a.an;
import com.b.a.au;

class BubbleScaleXListener implements au {

    final ShowBubbleAppView view;

    BubbleScaleXListener(ShowBubbleAppView view) {
        this.view = view;
    }

    @Override
    public void a(an animation) {
        // The value must be a Float. onDraw applies scaleX in both branches.
        view.scaleX = (Float) animation.m();
        view.invalidate();
    }
}
