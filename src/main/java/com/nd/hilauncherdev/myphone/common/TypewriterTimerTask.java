/*
 * On each timer tick, posts message 1 to the owner's printHandler so text updates run off the
 * timer thread.
 */
package com.nd.hilauncherdev.myphone.common;

import java.util.TimerTask;

class TypewriterTimerTask extends TimerTask {

    @Override
    public void run() {
        owner.printHandler.sendEmptyMessage(1);
    }

    TypewriterTimerTask(PrintEditText p) {
        owner = p;
    }

    final PrintEditText owner;
}
