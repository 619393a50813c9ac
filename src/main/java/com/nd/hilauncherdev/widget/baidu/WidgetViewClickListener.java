/*
 * Shared click handler for the search widget's buttons and text field. A click on the scanner
 * button calls SystemToggler.toggle. A click on any other view opens the search activity for
 * result through the launcher, with the "focusable" extra set to true.
 */
package com.nd.hilauncherdev.widget.baidu;

import com.nd.android.launcher91.R;
import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.systemtoggler.SystemToggler;
import com.nd.hilauncherdev.kitset.util.ActivityUtil;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.launcher.search.SearchActivity;

class WidgetViewClickListener implements View.OnClickListener {
    final WidgetView widgetView;

    WidgetViewClickListener(WidgetView widgetView) {
        super();
        this.widgetView = widgetView;
    }

    public void onClick(View view) {
        if (R.id.widget_scanner_button == view.getId()) {
            SystemToggler.toggle(widgetView.context);
        } else {
            Intent intent = new Intent(widgetView.getContext(),
                    SearchActivity.class);
            intent.putExtra("from", 1);
            intent.putExtra("focusable", true);
            // The hot key span uses the same request code.
            ActivityUtil.startActivityForResultSafely(AppEnvironment.getLauncher(), intent, Launcher.REQUEST_PICK_SEARCH);
        }
    }
}
