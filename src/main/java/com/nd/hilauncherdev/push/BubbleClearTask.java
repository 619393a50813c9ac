package com.nd.hilauncherdev.push;

import com.nd.hilauncherdev.framework.view.bubble.BubbleManager;

/**
 * Clears all launcher bubbles, and is posted to the launcher's own handler before new bubbles are
 * added.
 */
class BubbleClearTask implements Runnable {

    BubbleClearTask(PushManager pushManager) {
        this.manager=pushManager;
    }

    final PushManager manager;

    public void run() {
        BubbleManager.getInstance().reset();
    }
}
