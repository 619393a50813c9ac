/*
 * A click handler that finishes the guide activity it was given, whatever view was clicked.
 */
package com.nd.hilauncherdev.readme;

import android.view.View;

/**
 * 引导页的结束按钮：关闭引导页
 */
class CloseClickListener implements View.OnClickListener {
    final ReadMeNewActivity activity;

    CloseClickListener(ReadMeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
