/*
 * Swaps the activity's installButton and doneIcon with a checkbox. Checked shows the button and
 * hides the icon, and unchecked does the reverse. INVISIBLE rather than GONE keeps both views'
 * layout space, so nothing shifts when they swap.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 此类主要用于切换控件的显示状态
 */
class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ReadMeV6Avtivity act;

    ToggleVisibilityListener(ReadMeV6Avtivity act) {
        this.act = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            act.installButton.setVisibility(View.VISIBLE);
            act.doneIcon.setVisibility(View.INVISIBLE);
        } else {
            act.installButton.setVisibility(View.INVISIBLE);
            act.doneIcon.setVisibility(View.VISIBLE);
        }
    }
}
