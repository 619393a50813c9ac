package com.nd.hilauncherdev.kitset.commonview;

/**
 * When the fade-out ends, stops drawing and runs the click's actions.
 */
class MaterialTextEndListener extends com.b.a.c {

    final MaterialTextView view;

    MaterialTextEndListener(MaterialTextView view) {
        this.view = view;
    }

    @Override
    public void c(com.b.a.a_2 animator) {
        view.drawing = false;
        view.logDebug("all animation stoped");
        view.invalidate();
        view.performMaterialClick();
    }
}
