package com.b.a;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the object animator, handing on to
 * com.nineoldandroids.animation.ObjectAnimator. Its update listeners get the same animator as an.
 */
public class t extends a_2 {
    final ObjectAnimator objectAnimator;

    private t(ObjectAnimator animator) {
        super(animator);
        this.objectAnimator = animator;
    }

    /** ofPropertyValuesHolder */
    public static t a(Object target, aj... values) {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[values.length];
        for (int i = 0; i < values.length; i++) {
            holders[i] = values[i].holder;
        }
        return new t(ObjectAnimator.ofPropertyValuesHolder(target, holders));
    }

    /** ofFloat */
    public static t a(Object target, String propertyName, float... values) {
        return new t(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    /** setDuration */
    public t b(long duration) {
        objectAnimator.setDuration(duration);
        return this;
    }

    /** addUpdateListener */
    public void a(au listener) {
        new an(objectAnimator).a(listener);
    }

}
