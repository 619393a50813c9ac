/*
 * Runs a HandlerThread looper at background priority, so push work runs below the UI thread.
 */
package com.nd.hilauncherdev.push;

import android.os.HandlerThread;
import android.os.Process;

public class PushThread extends HandlerThread {
    public PushThread(String name) {
        super(name);
    }
    
    @Override
    public void run() {
        // Setting the priority inside run applies it to this thread before its looper starts.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
