package com.b.a;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the animator listener; a start,
 * b repeat, c end, d cancel.
 */
public interface b {
    void a(a_2 animator);

    void b(a_2 animator);

    void c(a_2 animator);

    void d(a_2 animator);
}
