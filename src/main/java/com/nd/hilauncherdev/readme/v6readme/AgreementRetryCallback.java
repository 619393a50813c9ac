package com.nd.hilauncherdev.readme.v6readme;

import com.nd.hilauncherdev.kitset.commonview.OnRetryClickListener;
import com.nd.hilauncherdev.kitset.util.NetworkUtil;

class AgreementRetryCallback implements OnRetryClickListener {
    final UserAgreementActivity act;

    AgreementRetryCallback(UserAgreementActivity act) {
        this.act = act;
    }

    @Override
    public void onRetry() {
        // 重新加载用户使用协议
        if (NetworkUtil.isNetworkAvailable(act)) {
            act.setLoadState(2);
            act.webView.loadUrl(act.agreementUrl);
        }
    }
}
