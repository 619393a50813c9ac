/*
 * Submits the text of a tapped hot word view as a keyword to the HotWordView's listener, then
 * records analytics events.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.view.View;
import android.widget.TextView;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;

class HotWordItemClickListener implements android.view.View.OnClickListener {
    HotWordItemClickListener(final HotWordView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        // With no listener set, a tap does nothing, not even the analytics calls.
        if (view.listener != null) {
            view.listener.onKeywordSubmitted(((TextView) v).getText().toString());
            HiAnalytics.submitEvent(view.getContext(), 61700202, "5");
            view.reportEvent(2);
        }
    }

    final HotWordView view;
}
