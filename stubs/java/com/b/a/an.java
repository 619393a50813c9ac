package com.b.a;

import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the value animator, handing on to
 * com.nineoldandroids.animation.ValueAnimator.
 */
public class an extends a_2 {
    final ValueAnimator valueAnimator;

    an(ValueAnimator animator) {
        super(animator);
        this.valueAnimator = animator;
    }

    /** ofFloat */
    public static an b(float... values) {
        return new an(ValueAnimator.ofFloat(values));
    }

    /** ofInt */
    public static an b(int... values) {
        return new an(ValueAnimator.ofInt(values));
    }

    /** ofObject */
    public static an a(final am evaluator, Object... values) {
        return new an(ValueAnimator.ofObject(new TypeEvaluator<Object>() {
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                return evaluator.a(fraction, startValue, endValue);
            }
        }, values));
    }

    /** setDuration */
    public an c(long duration) {
        valueAnimator.setDuration(duration);
        return this;
    }

    /** setRepeatCount */
    public void a(int count) {
        valueAnimator.setRepeatCount(count);
    }

    /** setRepeatMode */
    public void b(int mode) {
        valueAnimator.setRepeatMode(mode);
    }

    /** addUpdateListener */
    public void a(final au listener) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.a(an.this);
            }
        });
    }

    /** cancel */
    public void b() {
        valueAnimator.cancel();
    }

    /** end */
    public void c() {
        valueAnimator.end();
    }

    /** isRunning */
    public boolean d() {
        return valueAnimator.isRunning();
    }

    /** setCurrentPlayTime */
    public void d(long playTime) {
        valueAnimator.setCurrentPlayTime(playTime);
    }

    /** getAnimatedValue */
    public Object m() {
        return valueAnimator.getAnimatedValue();
    }

    /** getAnimatedFraction */
    public float n() {
        return valueAnimator.getAnimatedFraction();
    }
}
