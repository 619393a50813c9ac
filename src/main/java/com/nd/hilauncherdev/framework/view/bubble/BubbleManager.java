/*
 * Keeps every bubble it places so that reset() can remove them all again. A bubble is added to the
 * icon's parent, sharing the icon's layout params, so it covers the same cell.
 */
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
    /**
     * Records only the bubbles that were actually added to a parent.
     */
    private final List<View> bubbles = new ArrayList<View>();

    public static BubbleManager getInstance() {
        return instance;
    }

    /** 在图标所在的格子上加一个气泡（BubbleBuilder所建），在主线程加上 */
    public void addBubble(final View icon, final View bubble) {
        // Posting defers the add until the icon's queue runs. An icon that has no ViewGroup parent
        // by then gets no bubble, and nothing is recorded.
        icon.post(new Runnable() {
            @Override
            public void run() {
                if (icon.getParent() instanceof ViewGroup) {
                    ((ViewGroup) icon.getParent()).addView(bubble, icon.getLayoutParams());
                    bubbles.add(bubble);
                }
            }
        });
    }

    /** 去掉所有气泡 */
    public void reset() {
        for (View bubble : bubbles) {
            // A bubble that is already detached is only dropped from the list.
            if (bubble.getParent() instanceof ViewGroup) {
                ((ViewGroup) bubble.getParent()).removeView(bubble);
            }
        }
        bubbles.clear();
    }
}
