package com.nd.hilauncherdev.menu.topmenu;

import android.view.View;

/**
 * An {@code OnClickListener} that forwards clicks to {@code TopMenuMainLayout}
 */
class MenuClickListener implements View.OnClickListener {
    /** Enclosing {@code TopMenuMainLayout} */
    final TopMenuMainLayout layout;

    MenuClickListener(TopMenuMainLayout arg1) {
        layout = arg1;
    }

    /**
     * Every click goes to the same entry handler; which view was clicked is ignored.
     */
    public void onClick(View v) {
        layout.onEntryClicked();
    }

}
