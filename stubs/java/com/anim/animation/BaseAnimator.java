package com.anim.animation;

import com.nineoldandroids.animation.Animator;

/**
 * Outside code (an animation library): the animator handed to AnimatorListenerBase, holding the
 * com.nineoldandroids.animation.Animator that ran.
 */
public class BaseAnimator {
    final Animator animator;

    BaseAnimator(Animator animator) {
        this.animator = animator;
    }
}
