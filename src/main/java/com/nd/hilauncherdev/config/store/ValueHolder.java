/*
 * Exposes one static string through a read-only static getter.
 */
package com.nd.hilauncherdev.config.store;

public class ValueHolder {
    private static String value;

    public static String getValue() {
        return ValueHolder.value;
    }
}
