package com.b.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the Animator, handing on to
 * com.nineoldandroids.animation.Animator.
 */
public abstract class a_2 {
    final Animator animator;

    a_2(Animator animator) {
        this.animator = animator;
    }

    /** start */
    public void a() {
        animator.start();
    }

    /** addListener: a start, b repeat, c end, d cancel */
    public void a(final b listener) {
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                listener.a(a_2.this);
            }

            public void onAnimationEnd(Animator animation) {
                listener.c(a_2.this);
            }

            public void onAnimationCancel(Animator animation) {
                listener.d(a_2.this);
            }

            public void onAnimationRepeat(Animator animation) {
                listener.b(a_2.this);
            }
        });
    }

    /** setInterpolator */
    public void a(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /** setTarget */
    public void a(Object target) {
        animator.setTarget(target);
    }
}
