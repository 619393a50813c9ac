package com.nd.hilauncherdev.kitset.commonview;

import com.b.a.an;
import com.b.a.au;

/**
 * Fade-out frame: both alphas scale with value, so 0.5 halves them and 0 makes the circles
 * invisible.
 */
class MaterialImageFrameUpdater implements au{

    final MaterialImageView view;

    MaterialImageFrameUpdater(MaterialImageView view){
        this.view = view;
    }

    @Override
    public void a(an animation) {
        float value = (Float)animation.m();

        view.currentShadowAlpha = (int)(view.shadowAlpha * value);
        view.currentMaterialAlpha = (int)(view.materialEndAlpha * value);
        view.invalidate();
    }
}
