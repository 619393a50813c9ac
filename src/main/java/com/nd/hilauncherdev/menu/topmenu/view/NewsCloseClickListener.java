/*
 * Header back-button listener that finishes the news activity. The activity's finish override also
 * stops the page load and plays the exit slide.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;

/**
 * 关闭按钮监听
 */

class NewsCloseClickListener implements View.OnClickListener {
	final TopmenuNewsActivity activity;
	NewsCloseClickListener(TopmenuNewsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
