/*
 * Plain data with public fields that SkinParser.parse fills for text elements, using ND_CUSTOM for
 * a missing type, size 20, white text and a shadow only when shadowColor is given; renderers read
 * the fields directly.
 */
package com.nd.hilauncherdev.weather.widget.render;

import android.graphics.Rect;

/**
 * One element of a skin layout (see SkinParser): an image in bounds, or a text template drawn at
 * x, y.
 */
public class LayoutItem {
    public String type;
    /** Text with $nd_* placeholders. */
    public String template;
    /** "left", "right", else centered on x. */
    public String align;
    /** An image item's file, relative to the skin directory. */
    public String skinPath;
    public int maxLength;
    public int textColor;
    public float textSize;
    public boolean hasShadow;
    public int shadowColor;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    public int x;
    public int y;
    public Rect bounds;
    public Rect textBounds;
}
