/*
 * A daemon thread that wakes every 300 to 799 ms and may make one bubble for the view. It skips a
 * tick while the view has no size or already holds 12 bubbles. It only ever adds to the list
 * through post, so each add runs on the main thread.
 */
package com.nd.hilauncherdev.recommend.ad.view;

/**
 * 不断从底部放出气泡的线程；气泡在主线程加入列表，视图离开窗口后线程结束
 */
class BubblingThread extends Thread {

    private static final int MAX_BUBBLES = 12;

    final ShowBubblingView view;

    BubblingThread(ShowBubblingView view) {
        super("BubblingThread");
        this.view = view;
        setDaemon(true);
    }

    @Override
    public void run() {
        boolean attached = false;
        while (true) {
            try {
                Thread.sleep(300 + view.random.nextInt(500));
            } catch (InterruptedException e) {
                return;
            }
            // The thread runs until the view has first been attached, then ends on the first tick
            // after the view detaches. Before that first attach it keeps making bubbles whenever
            // the view has a size.
            if (view.getWindowToken() != null) {
                attached = true;
            } else if (attached) {
                return;
            }
            int width = view.width;
            int height = view.height;
            if (width <= 0 || height <= 0 || view.bubbles.size() >= MAX_BUBBLES) {
                continue;
            }
            float radius = 4 + view.random.nextInt(8);
            // Keeps the bubble inside the width. Example: width 100 and radius 10 give 11 plus
            // 0..77, so x is 11..88 and the right edge is at most 98. Math.max keeps the nextInt
            // bound positive on narrow views.
            float x = radius + 1 + view.random.nextInt(Math.max(1, width - (int) radius * 2 - 2));
            final Bubble bubble = new Bubble(x, height, radius, 1 + view.random.nextInt(4),
                    view.random.nextInt(5) - 2);
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.bubbles.add(bubble);
                }
            });
        }
    }
}
