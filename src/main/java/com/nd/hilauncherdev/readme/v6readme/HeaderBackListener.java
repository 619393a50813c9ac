/*
 * The back button in the agreement screen's header; any click finishes that activity.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.view.View;

class HeaderBackListener implements View.OnClickListener {
    final UserAgreementActivity act;

    HeaderBackListener(UserAgreementActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.finish();
    }
}
