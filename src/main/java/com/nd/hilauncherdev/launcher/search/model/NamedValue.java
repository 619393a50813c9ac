/*
 * A mutable holder for one string value, read and written through a getter and setter.
 */
package com.nd.hilauncherdev.launcher.search.model;

public class NamedValue {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
