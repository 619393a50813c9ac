package com.b.a;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the value animator's update listener.
 */
public interface au {
    void a(an animation);
}
