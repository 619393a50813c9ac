package com.nd.hilauncherdev.kitset.commonview;

import com.b.a.an;
import com.b.a.au;

/**
 * Draws each frame of the press and of the release: the circle grows from the touch point.
 */
class MaterialTextUpdateRungListener implements au {

    final MaterialTextView view;

    MaterialTextUpdateRungListener(MaterialTextView view) {
        this.view = view;
    }

    @Override
    public void a(an animation) {
        view.updateMaterialFrame(animation);
    }
}
