/*
 * Intercepts every navigation in the ad WebView. Market links go to owner.openInStore, and
 * anything else is reloaded in the same view. When the originally clicked page finishes in the
 * owner's current view, the owner's pending package is opened in Play.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
    final AdClickHandler owner;

    AdWebViewClient(AdClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        if (AdClickHandler.isMarketUrl(s)) {
            owner.openInStore(s);
        } else {
            webView.loadUrl(s);
        }
        // Returning true marks the navigation as handled here, which keeps redirects inside this
        // invisible view instead of passing them to a browser.
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // 点击链接加载完成后跳转到Google Play
        if (owner.webView == webView && owner.pendingUrl.equals(s)) {
            // Cleared before redirecting so that a later finish of the same URL cannot open the
            // store a second time.
            owner.pendingUrl = "";
            AdClickHandler.openPlayStore(owner.context, owner.pendingPackage);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
    }
}
