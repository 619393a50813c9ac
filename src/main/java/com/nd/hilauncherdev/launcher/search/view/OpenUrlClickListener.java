/*
 * Opens the page shown in the remote web view through an ACTION_VIEW intent, then closes the menu
 * popup if it is showing.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class OpenUrlClickListener implements android.view.View.OnClickListener {
    final SearchRemoteView view;

    OpenUrlClickListener(final SearchRemoteView searchremoteview) {
        view = searchremoteview;
    }

    @Override
    public void onClick(final View view1) {
        // 使用浏览器打开网址
        final Intent showBrowser = new Intent();
        showBrowser.setAction(Intent.ACTION_VIEW);
        // With no URL loaded no activity is started, but the popup is still dismissed.
        if (!TextUtils.isEmpty(view.webView.getUrl())) {
            showBrowser.setData(Uri.parse(view.webView.getUrl()));
            view.context.startActivity(showBrowser);
        }

        if (view.menuPopup != null && view.menuPopup.isShowing()) {
            view.menuPopup.dismiss();
        }

    }
}
