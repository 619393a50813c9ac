package com.nd.hilauncherdev.menu.topmenu;

import com.b.a.an;
import com.b.a.au;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

/**
 * Feeds the animated value into the clip height. Content is notified only at exactly the full
 * screen height.
 */
class MainLayoutSlideListener implements au {

    final TopMenuMainLayout layout;

    MainLayoutSlideListener(TopMenuMainLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a(an animation) {
        int clipHeight = (Integer) animation.m();
        layout.setClipHeight(clipHeight);
        if (clipHeight == DensityUtil.getScreenSize()[1]) {
            layout.contentLayout.onOpened(false);
        }
    }
}
