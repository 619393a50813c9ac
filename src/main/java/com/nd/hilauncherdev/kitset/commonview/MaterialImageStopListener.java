/*
 * When its animation ends, clears the MaterialImageView's drawing flag, logs, and requests a
 * redraw. It then invokes the view's endListener callback, if one is set.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class MaterialImageStopListener extends AnimatorListenerAdapter{

    final MaterialImageView view;

    MaterialImageStopListener(MaterialImageView view){
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.drawing = false;
        view.logDebug("all animation stoped");
        view.invalidate();
        if(view.endListener != null){
            view.endListener.invoke();
        }
    }


}
