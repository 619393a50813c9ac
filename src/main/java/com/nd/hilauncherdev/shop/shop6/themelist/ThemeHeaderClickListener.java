/*
 * Finishes the activity it was built with on any click, whichever view was clicked.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.app.Activity;
import android.view.View;

/** 标题栏的返回：关闭界面 */
public class ThemeHeaderClickListener implements View.OnClickListener {
    final Activity activity;

    public ThemeHeaderClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
