package com.b.a;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the listener adapter, each callback empty.
 */
public abstract class c implements b {
    public void a(a_2 animator) {
    }

    public void b(a_2 animator) {
    }

    public void c(a_2 animator) {
    }

    public void d(a_2 animator) {
    }
}
