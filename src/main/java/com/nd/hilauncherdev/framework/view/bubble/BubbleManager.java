package com.nd.hilauncherdev.framework.view.bubble;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌面图标上的提示气泡
 */
public class BubbleManager {
    private static final BubbleManager instance = new BubbleManager();
    private final List<View> bubbles = new ArrayList<View>();

    public static BubbleManager getInstance() {
        return instance;
    }

    /** 去掉所有气泡 */
    public void reset() {
        for (View bubble : bubbles) {
            if (bubble.getParent() instanceof ViewGroup) {
                ((ViewGroup) bubble.getParent()).removeView(bubble);
            }
        }
        bubbles.clear();
    }
}
