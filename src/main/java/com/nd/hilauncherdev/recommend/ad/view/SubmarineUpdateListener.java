package com.nd.hilauncherdev.recommend.ad.view;

import com.b.a.an;
import com.b.a.au;

class SubmarineUpdateListener implements au {

    final LoadingSubmarineView view;

    SubmarineUpdateListener(LoadingSubmarineView view) {
        this.view = view;
    }

    @Override
    public void a(an animation) {
        // The value from m() must be a Float. It becomes offsetY, then the view redraws.
        view.offsetY = (Float) animation.m();
        view.invalidate();
    }
}
