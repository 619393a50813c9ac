package com.b.a;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the type evaluator.
 */
public interface am {
    Object a(float fraction, Object startValue, Object endValue);
}
