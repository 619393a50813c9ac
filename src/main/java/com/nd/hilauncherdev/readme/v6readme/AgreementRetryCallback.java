/*
 * Retry action for the agreement page: only when the network is available does it set the
 * activity's load state to 2 and reload agreementUrl into its webView; offline it does nothing.
 */
package com.nd.hilauncherdev.readme.v6readme;

import com.nd.hilauncherdev.kitset.commonview.Action;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;

class AgreementRetryCallback implements Action {
    final UserAgreementActivity act;

    AgreementRetryCallback(UserAgreementActivity act) {
        this.act = act;
    }

    @Override
    public void perform() {
        // 重新加载用户使用协议
        if (NetworkUtils.isNetworkAvailable(act)) {
            act.setLoadState(2);
            act.webView.loadUrl(act.agreementUrl);
        }
    }
}
