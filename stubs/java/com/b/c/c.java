package com.b.c;

import android.view.View;

import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the view property animator, handing on
 * to com.nineoldandroids.view.ViewPropertyAnimator.
 */
public final class c {
    private final ViewPropertyAnimator animator;

    private c(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    /** animate */
    public static c a(View view) {
        return new c(ViewPropertyAnimator.animate(view));
    }

    /** alpha */
    public c d(float value) {
        animator.alpha(value);
        return this;
    }

    /** scaleX */
    public c b(float value) {
        animator.scaleX(value);
        return this;
    }

    /** scaleY */
    public c c(float value) {
        animator.scaleY(value);
        return this;
    }

    /** translationY */
    public c a(float value) {
        animator.translationY(value);
        return this;
    }

    /** setDuration */
    public c a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** setStartDelay */
    public c b(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    /** start */
    public void a() {
        animator.start();
    }
}
