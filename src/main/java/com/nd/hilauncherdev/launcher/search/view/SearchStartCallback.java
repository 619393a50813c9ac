/*
 * Starts a search with target 2 for the current text of the search input and calls setMode(5).
 * Empty input does nothing.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.text.TextUtils;

import com.nd.hilauncherdev.launcher.search.adapter.ItemActionListener;
import com.nd.hilauncherdev.launcher.search.util.SearchTaskSerial;

/**
 * 使用输入框中的内容开始远程查询
 */
class SearchStartCallback implements ItemActionListener {

    SearchStartCallback(final SearchLocalAndRemoteView searchlocalandremoteview) {
        view = searchlocalandremoteview;
    }

    @Override
    public void onAction() {
        final String inputWord = view.searchInput.getText().toString();
        if (!TextUtils.isEmpty(inputWord)) {
            // Each search takes a serial from SearchTaskSerial.next. SearchResultHandler drops any
            // message whose serial is below SearchTaskSerial.current.
            new RemoteSearchThread(view, inputWord, 2, SearchTaskSerial.next("com.nd.hilauncherdev.search.view.SerachLocalViewo")).start();
            view.setMode(5);
        }
    }

    final SearchLocalAndRemoteView view;
}
