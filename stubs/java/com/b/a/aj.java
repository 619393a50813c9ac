package com.b.a;

import com.nineoldandroids.animation.PropertyValuesHolder;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the property values holder, handing on
 * to com.nineoldandroids.animation.PropertyValuesHolder.
 */
public class aj {
    final PropertyValuesHolder holder;

    private aj(PropertyValuesHolder holder) {
        this.holder = holder;
    }

    /** ofFloat */
    public static aj a(String propertyName, float... values) {
        return new aj(PropertyValuesHolder.ofFloat(propertyName, values));
    }
}
