/*
 * Forwards any grid item click to the detail activity's handleItemClick. Position, view and id are
 * dropped, so every item triggers the same action.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;
import android.widget.AdapterView;

class ModuleItemClickListener implements AdapterView.OnItemClickListener {
    final LocalModuleDetailActivity activity;

    ModuleItemClickListener(LocalModuleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        activity.handleItemClick();
    }
}
