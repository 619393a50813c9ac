package com.nd.hilauncherdev.kitset.commonview;

import com.b.a.an;
import com.b.a.au;

/**
 * Fades the circle and its shadow out as the value runs from 1 down to 0.
 */
class MaterialTextFadeoutListener implements au {

    final MaterialTextView view;

    MaterialTextFadeoutListener(MaterialTextView view) {
        this.view = view;
    }

    @Override
    public void a(an animation) {
        float value = (Float) animation.m();

        view.currentShadowAlpha = (int) (view.shadowAlpha * value);
        view.currentMaterialAlpha = (int) (view.materialEndAlpha * value);
        view.invalidate();
    }
}
