package com.nd.hilauncherdev.widget.baidu;

import com.b.a.an;
import com.b.a.au;

class HotKeyAlphaListener implements au {
    final WidgetHotView hotView;

    private final String hotKey;

    HotKeyAlphaListener(WidgetHotView widgethotview, String hotKey) {
        super();
        hotView = widgethotview;
        this.hotKey = hotKey;
    }

    public void a(an valueanimator) {
        Float float1 = (Float) valueanimator.m();
        // Swaps in the new text once the value read back drops below 0.1, the 0.0 point of the
        // sequence.
        if (float1 < 0.1)
            WidgetHotView.showHotKeys(hotView, hotKey);
    }
}
