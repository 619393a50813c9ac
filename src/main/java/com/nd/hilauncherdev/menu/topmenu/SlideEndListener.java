package com.nd.hilauncherdev.menu.topmenu;

import com.b.a.an;
import com.b.a.au;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

class SlideEndListener implements au {

    final TopMenuMainLayout layout;
    private final boolean showContent;

    SlideEndListener(TopMenuMainLayout layout, boolean showContent) {
        this.layout = layout;
        this.showContent = showContent;
    }

    @Override
    public void a(an animation) {
        // 0 means fully closed, so state resets. Full screen height means open, so content is
        // notified with showContent and the event is logged.
        int flag = (Integer) animation.m();
        layout.drawView.setDragHeight(flag);
        if (flag == 0) {
            layout.drawView.setMenuHeight(flag);
            layout.resetState();
        }
        if (flag == DensityUtil.getScreenSize()[1]) {
            layout.contentLayout.onOpened(showContent);
            HiAnalytics.submitEvent(layout.getContext(),
                    65000303, "2");
        }
    }
}
