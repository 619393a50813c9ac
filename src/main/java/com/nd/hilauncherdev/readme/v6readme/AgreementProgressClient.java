/*
 * Mirrors WebView load progress onto UserAgreementActivity's progressBar. The bar hides at 100 and
 * shows again with the new value on any lower progress, so a reload after completion brings it
 * back.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AgreementProgressClient extends WebChromeClient {
    final UserAgreementActivity act;

    AgreementProgressClient(UserAgreementActivity act) {
        this.act = act;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (progress == 100) {
            act.progressBar.setVisibility(View.INVISIBLE);
        } else {
            if (act.progressBar.getVisibility() == View.INVISIBLE) {
                act.progressBar.setVisibility(View.VISIBLE);
            }
            act.progressBar.setProgress(progress);
        }
        super.onProgressChanged(webView, progress);
    }
}
