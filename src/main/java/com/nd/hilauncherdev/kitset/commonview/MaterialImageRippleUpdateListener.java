package com.nd.hilauncherdev.kitset.commonview;

import com.b.a.an;
import com.b.a.au;

/**
 * Forwards every ripple frame to view.updateMaterialFrame.
 */
class MaterialImageRippleUpdateListener implements au{

    final MaterialImageView view;

    MaterialImageRippleUpdateListener(MaterialImageView view){
        this.view = view;
    }

    @Override
    public void a(an animation) {
        view.updateMaterialFrame(animation);
    }
}
