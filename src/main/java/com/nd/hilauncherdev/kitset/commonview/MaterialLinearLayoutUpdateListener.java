package com.nd.hilauncherdev.kitset.commonview;

import com.b.a.an;
import com.b.a.au;

/**
 * Forwards every animation frame to view.updateMaterialFrame.
 */
class MaterialLinearLayoutUpdateListener implements au{

    final MaterialLinearLayout view;

    MaterialLinearLayoutUpdateListener(MaterialLinearLayout view){
        this.view = view;
    }

    @Override
    public void a(an animation) {
        view.updateMaterialFrame(animation);
    }
}
