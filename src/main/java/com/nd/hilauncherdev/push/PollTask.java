package com.nd.hilauncherdev.push;

import com.nd.hilauncherdev.webconnect.WebConnectProxy;

class PollTask implements Runnable {
    final PushManager manager;

    PollTask(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.workerHandler.removeCallbacks(this.manager.pollTask);
        WebConnectProxy.getInstance().post(new FetchTask(this));
    }

}
