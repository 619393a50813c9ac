/*
 * Shows a user agreement page in a WebView, taking its URL and title from intent extras and
 * finishing at once if the resolved URL is empty. With a network it loads the page and shows the
 * WebView. Without one it shows an error view and replaces the header title. Back steps through
 * the WebView history before leaving, and finish stops loading and plays a custom exit transition.
 */
package com.nd.hilauncherdev.readme.v6readme;

import com.nd.android.launcher91.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nd.hilauncherdev.framework.view.commonview.HeaderView;
import com.nd.hilauncherdev.kitset.commonview.ViewFactory;
import com.nd.hilauncherdev.kitset.commonview.Action;
import com.nd.hilauncherdev.kitset.commonview.MaterialTextView;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.net.HttpRequest;

/**
 * 用户协议支持web处理逻辑
 */
public class UserAgreementActivity extends Activity {
    WebView webView;
    ProgressBar progressBar;

    private HeaderView headerView;
    String agreementUrl;
    private View loadingView;
    private LinearLayout errorContainer;
    private int loadState = 2;
    /**
     * Installed below as the end listener of the error view's retry text.
     */
    private Action backListener = new AgreementRetryCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement_webview);

        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        headerView = (HeaderView) findViewById(R.id.header_view);
        errorContainer = (LinearLayout) findViewById(R.id.user_agreement_error_container);

        loadingView = ViewFactory.createErrorView(this, errorContainer, 0);
        // The cast assumes the tag of the view returned by createErrorView holds a
        // MaterialTextView.
        MaterialTextView retryView = (MaterialTextView) loadingView.getTag();
        retryView.setEndListener(backListener);

        agreementUrl = HttpRequest.resolve(getIntent().getStringExtra("user_agreement_url"));
        String title = getIntent().getStringExtra("user_agreement_title");
        // Returning right after finish skips the header and WebView setup for an empty URL.
        if (StringUtils.isEmpty((CharSequence) agreementUrl)) {
            finish();
            return;
        }

        headerView.setGoBackListener(new HeaderBackListener(this));
        headerView.setTitle(title);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient makes link taps load inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new AgreementProgressClient(this));
        webView.removeAllViews();

        // With no network nothing is loaded, and the error state is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webView.loadUrl(agreementUrl);
            setLoadState(2);
        } else {
            setLoadState(1);
        }
    }

    @Override
    public void onBackPressed() {
        // webView is null once finish has run, hence the check.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (webView != null) {
            webView.stopLoading();
            // Clearing the field makes a later onBackPressed fall through to the default behavior.
            webView = null;
        }
        overridePendingTransition(R.anim.shop_activity_open_enter, R.anim.shop_activity_open_exit);
    }

    /**
     * 设置状态
     *
     * @param state 状态
     */
    public void setLoadState(int state) {
        // Both views are hidden first. State 1 then shows the error container and retitles the
        // header, and state 2 shows the WebView. Any other value leaves both hidden.
        errorContainer.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        switch (state) {
            case 1:
                errorContainer.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                headerView.setTitle(getString(R.string.user_agreement_web_title));
                break;
            case 2:
                webView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
