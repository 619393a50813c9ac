/*
 * WebChromeClient that mirrors page progress into the activity's progress bar and copies non-empty
 * page titles into its header.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.nd.hilauncherdev.kitset.util.StringUtils;

/**
 * 截获Title
 */

class NewsWebChromeClient extends WebChromeClient {

	final TopmenuNewsActivity activity;
	NewsWebChromeClient(TopmenuNewsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) { 
		// At 100 the bar is hidden with INVISIBLE, not GONE, so it keeps its layout space and the
		// page does not shift.
		if (newProgress == 100) { // 加载完毕隐藏 
			activity.loadProgressBar.setVisibility(View.INVISIBLE);
		} else{ 
			// A new load after a finished one arrives while the bar is invisible, so the bar is
			// shown again before its value is updated.
			if (activity.loadProgressBar.getVisibility() == View.INVISIBLE) { 
				activity.loadProgressBar.setVisibility(View.VISIBLE); 
			} 
			activity.loadProgressBar.setProgress(newProgress); 
		} 
		super.onProgressChanged(view, newProgress); 
	} 

	@Override 
	public void onReceivedTitle(WebView view, String title) { 
		// Empty or null titles are skipped, so the header keeps its previous text, such as the
		// no-network title set by showState(1).
		if (!StringUtils.isEmpty((CharSequence) title)){
			activity.headerView.setTitle(title);
		}
	} 
}
