/*
 * Starts one poll cycle: it drops pending copies of the poll runnable, then submits a fetch to the
 * web task pool.
 */
package com.nd.hilauncherdev.push;

import com.nd.hilauncherdev.webconnect.WebTaskManager;

class PollTask implements Runnable {
    final PushManager manager;

    PollTask(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // This removes any other queued poll, so only the FetchTask submitted here schedules the
        // next one.
        this.manager.workerHandler.removeCallbacks(this.manager.pollTask);
        WebTaskManager.getInstance().submit(new FetchTask(this));
    }

}
