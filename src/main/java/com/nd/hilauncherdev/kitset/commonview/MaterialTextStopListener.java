package com.nd.hilauncherdev.kitset.commonview;

/**
 * When the release has grown the circle to full size, starts the fade-out, and the shake when
 * it is set.
 */
class MaterialTextStopListener extends com.b.a.c {

    final MaterialTextView view;

    MaterialTextStopListener(MaterialTextView view) {
        this.view = view;
    }

    @Override
    public void c(com.b.a.a_2 animator) {
        view.startFadeoutAnimation();
        if (view.materialShake) {
            view.playClickAnimation();
        }
    }
}
