package com.nd.hilauncherdev.kitset.commonview;

/**
 * Stops drawing and redraws once to clear the circles, then runs endListener if one is set.
 */
class MaterialImageStopListener extends com.b.a.c{

    final MaterialImageView view;

    MaterialImageStopListener(MaterialImageView view){
        this.view = view;
    }

    @Override
    public void c(com.b.a.a_2 animator) {
        view.drawing = false;
        view.logDebug("all animation stoped");
        view.invalidate();
        if(view.endListener != null){
            view.endListener.invoke();
        }
    }


}
