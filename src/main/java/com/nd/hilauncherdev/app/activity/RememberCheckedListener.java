/*
 * Listens on the chooser's remember checkbox and writes straight to its activity's package-visible
 * tipView, so that view must be set before the box can be toggled.
 */
package com.nd.hilauncherdev.app.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * While the remember box is ticked, the tip under the list tells how to forget the default again.
 */
class RememberCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AppResolverSelectActivity activity;

    RememberCheckedListener(AppResolverSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE rather than INVISIBLE, so a hidden tip takes no room under the list.
        activity.tipView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
