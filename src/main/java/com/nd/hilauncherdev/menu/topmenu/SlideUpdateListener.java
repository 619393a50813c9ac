package com.nd.hilauncherdev.menu.topmenu;

import com.b.a.an;
import com.b.a.au;

class SlideUpdateListener implements au {

    final TopMenuMainLayout layout;

    SlideUpdateListener(TopMenuMainLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a(an animation) {
        // Drag height follows the animation. At 0 the menu height clears and state resets for the
        // next open.
        int clipHeight = (Integer) animation.m();
        layout.drawView.setDragHeight(clipHeight);
        if (clipHeight == 0) {
            layout.drawView.setMenuHeight(clipHeight);
            layout.resetState();
        }
    }
}
