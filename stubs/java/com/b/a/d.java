package com.b.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the animator set, handing on to
 * com.nineoldandroids.animation.AnimatorSet.
 */
public class d extends a_2 {
    public d() {
        super(new AnimatorSet());
    }

    /** playTogether */
    public void b(a_2... items) {
        Animator[] animators = new Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            animators[i] = items[i].animator;
        }
        ((AnimatorSet) animator).playTogether(animators);
    }
}
