package com.nd.hilauncherdev.kitset.commonview;

/**
 * When the animation ends, starts the fade-out, then the click animation if materialShake is set.
 */
class MaterialImageEndListener extends com.b.a.c{

    final MaterialImageView view;

    MaterialImageEndListener(MaterialImageView view){
        this.view = view;
    }

    @Override
    public void c(com.b.a.a_2 animator) {
        view.startFadeoutAnimation();
        if(view.materialShake){
            view.playClickAnimation();
        }
    }


}
