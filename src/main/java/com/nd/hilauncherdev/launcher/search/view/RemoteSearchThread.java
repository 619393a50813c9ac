/*
 * Runs one search off the UI thread and posts the outcome to the view's handler as a what=2
 * message, using the same map keys as LocalSearchThread. The constructor calls prepare on the
 * creating thread. run skips the data source and sends null when the task serial is below
 * SearchTaskSerial.current.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.os.Message;

import com.nd.hilauncherdev.launcher.search.util.SearchTaskSerial;

import java.util.HashMap;
import java.util.List;

/**
 * 远程查询线程
 */
class RemoteSearchThread extends Thread {
    final SearchLocalAndRemoteView view;

    public RemoteSearchThread(final SearchLocalAndRemoteView searchlocalandremoteview, final String input, final int target,
                              final long taskSerial) {
        resultMap = new HashMap();
        view = searchlocalandremoteview;
        this.input = input;
        this.target = target;
        this.taskSerial = taskSerial;
        prepare();
    }

    /**
     * 进行远程查询之前的准备操作
     */
    private void prepare() {
        // Only target 2 clears the expandable adapter's groups. SearchResultHandler adds the
        // cached local groups back when the results arrive.
        if (target == 2) {
            view.expandableAdapter.clearGroups();
        }

        view.updateLoading(0);
    }

    @Override
    public void run() {
        super.run();
        final Message msg = Message.obtain();
        if (taskSerial >= SearchTaskSerial.current("com.nd.hilauncherdev.search.view.SerachLocalViewo")) {
            final List results = view.dataSource.search(input, target, 1);
            resultMap.put("result", results);
        } else {
            resultMap.put("result", null);
        }

        resultMap.put("input", input);
        resultMap.put("target", target);
        resultMap.put("taskSN", taskSerial);

        msg.obj = resultMap;
        msg.what = 2;
        view.handler.sendMessage(msg);
    }

    private String input;
    private int target;
    private long taskSerial;
    private HashMap resultMap;
}
