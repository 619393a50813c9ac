/*
 * Shows a news page in a WebView inside a header, progress bar and error-view layout. onCreate
 * resolves the "linkUrl" extra, finishes at once when it is empty, and otherwise configures the
 * WebView and either loads the page or shows the error state when offline. NewsWebChromeClient,
 * NewsCloseClickListener and NewsRetryCallback hold this activity and use its package-visible
 * fields (loadProgressBar, headerView, newsWebView, linkUrl) and showState. A retry from the error
 * view therefore reloads the same linkUrl. finish stops loading, clears newsWebView and plays the
 * exit slide.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import com.nd.android.launcher91.R;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nd.hilauncherdev.basecontent.HiActivity;
import com.nd.hilauncherdev.framework.view.commonview.HeaderView;
import com.nd.hilauncherdev.kitset.commonview.Action;
import com.nd.hilauncherdev.kitset.commonview.MaterialTextView;
import com.nd.hilauncherdev.kitset.commonview.ViewFactory;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.net.HttpRequest;

/**
 * 菜单新闻
 */

public class TopmenuNewsActivity extends HiActivity{
	/** 正在加载进度条 */ 
	ProgressBar loadProgressBar ;
	/** 浏览头部 */
	HeaderView headerView ;
	/** 浏览控件 */
	WebView newsWebView ;
	/** 加载错误 */
	private View loadingView;
	/**
	 * Container for the error view. showState makes it visible only in state 1.
	 */
	private LinearLayout contentLayout;
	/** 当前状态 */
	private int displayState = 2;
	/**
	 * Built during field initialization, but the callback reads the activity's fields only when a
	 * retry is performed, by which time onCreate has set them.
	 */
	private Action retryCallback = new NewsRetryCallback(this);
	/**
	 * The resolved URL, read by NewsRetryCallback on each retry.
	 */
	String linkUrl ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* 加载界面布局 */
		setContentView(R.layout.topmenu_news);
		newsWebView = (WebView)findViewById(R.id.newsWebView);
		loadProgressBar = (ProgressBar)findViewById(R.id.loadProgressBar);
		headerView = (HeaderView) findViewById(R.id.headerView);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		// The error view is placed in contentLayout. Its tag holds a MaterialTextView whose end
		// listener triggers retryCallback.
		loadingView = ViewFactory.createErrorView(this, contentLayout, 0);
		((MaterialTextView)loadingView.getTag()).setEndListener(retryCallback);

		// The raw extra is passed through HttpRequest.resolve before use, so the empty check below
		// applies to the resolved value.
		linkUrl = HttpRequest.resolve(getIntent().getStringExtra("linkUrl"));

		// An empty URL closes the activity before any WebView setup. finish() can still stop the
		// WebView because it was already found above.
		if(StringUtils.isEmpty((CharSequence) linkUrl)){
			finish() ;
			return ;
		}
		//关闭按钮
		headerView.setGoBackListener(new NewsCloseClickListener(this));

		newsWebView.getSettings().setJavaScriptEnabled(true);
		newsWebView.getSettings().setDomStorageEnabled(true);
		newsWebView.getSettings().setBuiltInZoomControls(true);
		newsWebView.getSettings().setUseWideViewPort(true);
		// Setting a plain WebViewClient keeps link navigation inside this WebView instead of
		// handing URLs to another app.
		newsWebView.setWebViewClient(new WebViewClient());
		newsWebView.setWebChromeClient(new NewsWebChromeClient(this));
		newsWebView.removeAllViews();

		// The network is checked only once here. If the device is offline, the page is not loaded
		// until a retry succeeds.
		if (NetworkUtils.isNetworkAvailable(TopmenuNewsActivity.this)) {
			newsWebView.loadUrl(linkUrl);
			showState(2);
		} else { // 无网络
			showState(1);
		} 
	}

	@Override
	public void finish() {
		// super.finish runs first, then loading is stopped and the reference cleared.
		// overridePendingTransition must come after finish for the exit animation to apply.
		super.finish();
		if(newsWebView!=null){
			newsWebView.stopLoading();
			newsWebView = null ;
		}
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}


	/**
	 * 切换显示各种状态
	 * @param state 1:加载失败;2:显示网页
	 */
	public void showState(int state){ 
		// Every call first hides both containers, so state 1 or 2 leaves exactly one of them
		// visible afterwards. State 0, or any other value, leaves both hidden.
		contentLayout.setVisibility(View.GONE); 
		newsWebView.setVisibility(View.GONE); 
		switch(state){  
		case 0:
			break;
		case 1: //加载失败
			contentLayout.setVisibility(View.VISIBLE); 
			loadingView.setVisibility(View.VISIBLE); 
			// This replaces the header title with the no-network text. A later onReceivedTitle
			// with a non-empty title overwrites it.
			headerView.setTitle(getString(R.string.themeshop_v5_err_no_net_error_title));
			break;
		case 2: //显示网页
			newsWebView.setVisibility(View.VISIBLE); 
			break ;
		}
	}

}
