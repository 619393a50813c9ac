/*
 * Handler that applies a PopularScrollView's background-loaded data on the thread that owns it.
 * TopUseDataLoader sets gridItems and sends message 1; PopularWordsLoader sets hotWords and sends
 * 2 or 3. The loaders write the shared fields before posting, so each case reads the finished
 * data.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PopularScrollHandler extends Handler {
    final PopularScrollView scrollView;

    PopularScrollHandler(PopularScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 1 hands the loaded grid items to the adapter and then refreshes it.
            case 1:
                this.scrollView.adapter.setItems(this.scrollView.gridItems);
                this.scrollView.adapter.notifyDataSetChanged();
                break;
            // Message 2 means hot words were found, so they are bound and the hot-word view is
            // shown.
            case 2:
                this.scrollView.hotWordView.setWords(this.scrollView.hotWords);
                this.scrollView.hotWordView.setVisibility(View.VISIBLE);
                break;
            // Message 3 means no hot words were found, so the hot-word view is hidden.
            case 3:
                this.scrollView.hotWordView.setVisibility(View.GONE);
                break;
        }
        super.handleMessage(msg);
    }
}
