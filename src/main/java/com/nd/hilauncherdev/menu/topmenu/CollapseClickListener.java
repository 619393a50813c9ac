/*
 * Click listener that collapses the given main layout; TopMenuMainLayout attaches it to its bottom
 * arrow bar.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {

    final TopMenuMainLayout layout;

    CollapseClickListener(TopMenuMainLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.collapse();
    }

}
