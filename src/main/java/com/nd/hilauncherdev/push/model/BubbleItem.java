/*
 * An immutable value from one bubbles entry. target is always present because the parser requires
 * it, while count, intent and text default to empty strings. count stays text and is not parsed as
 * a number here.
 */
package com.nd.hilauncherdev.push.model;

/** A bubble on the desktop icon that target names (its component's class or package). */
public class BubbleItem {
    private final String target;
    private final String count;
    private final String intentUri;
    private final String text;

    public BubbleItem(String target, String count, String intentUri, String text) {
        this.target = target;
        this.count = count;
        this.intentUri = intentUri;
        this.text = text;
    }

    public String getTarget() {
        return target;
    }

    public String getCount() {
        return count;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public String getText() {
        return text;
    }
}
