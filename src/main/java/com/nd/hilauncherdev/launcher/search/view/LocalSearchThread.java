/*
 * Runs one search off the UI thread and posts the outcome to the view's handler. The constructor
 * runs prepare on the creating thread, which touches the list adapter, so build it on the UI
 * thread. run then queries the data source and sends a what=1 message. Its map carries result,
 * input, target and taskSN for SearchResultHandler.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.os.Message;

import com.nd.hilauncherdev.launcher.search.util.SearchTaskSerial;

import java.util.HashMap;
import java.util.List;

/**
 * 本地查询线程类
 */
class LocalSearchThread extends Thread {
    final SearchLocalAndRemoteView view;

    public LocalSearchThread(final SearchLocalAndRemoteView searchlocalandremoteview, final String input, final int target,
                             final long taskSerial) {
        resultMap = new HashMap();
        view = searchlocalandremoteview;
        this.input = input;
        this.target = target;
        this.taskSerial = taskSerial;

        prepare();
    }

    /**
     * 进行本地查询之前的准备操作
     */
    private void prepare() {
        // Target 0 starts clean: the list and the three cached result groups are cleared so old
        // results cannot mix in.
        if (target == 0) {
            view.listAdapter.clearAndRefresh();
            view.resultsCache = null;
            view.localResults = null;
            view.remoteResults = null;
        }
        view.updateLoading(0);
    }

    @Override
    public void run() {
        super.run();
        final Message msg = Message.obtain();
        // A serial below SearchTaskSerial.current means the task was superseded, so the data
        // source is skipped and a null result is sent. The message is still posted, so the handler
        // still updates the loading state.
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
        msg.what = 1;
        view.handler.sendMessage(msg);
    }

    private String input;
    private int target;
    private long taskSerial;
    private HashMap resultMap;
}
