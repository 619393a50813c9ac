package com.anim.animation;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Outside code (an animation library): a com.nineoldandroids listener that hands the end of an
 * animation on to onAnimationFinished.
 */
public abstract class AnimatorListenerBase extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationFinished(new BaseAnimator(animation));
    }

    public void onAnimationFinished(BaseAnimator animation) {
    }
}
