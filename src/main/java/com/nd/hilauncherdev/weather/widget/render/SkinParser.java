/*
 * Pulls one named layout out of a skin.xml in a single pull-parser pass. It reads the skin
 * element's flags first, then, inside the matching layout only, a background descriptor, icon
 * descriptors and text items. parse must run first, and the getters return what that pass stored;
 * the lists belong to the parser and the next parse clears and refills them. A name that matches
 * no layout leaves found false, while a parse error ends the pass and returns false, keeping
 * whatever was read before it.
 */
package com.nd.hilauncherdev.weather.widget.render;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a skin package's skin.xml. The format:
 * <pre>
 * &lt;skin custom="true|false" iconResources="true|false" iconMode="0|1" iconStyle="0" customBackground="false"&gt;
 *   &lt;layout name="widget_panda_4x1" width="480" height="120"&gt;
 *     &lt;background bounds="left,top,right,bottom"/&gt;
 *     &lt;icon type="ND_TIME_HOUR_POSITION_1" bounds="l,t,r,b" path="file.png"/&gt;
 *     &lt;text template="$nd_city" x="10" y="40" align="left|right|center" size="24" color="#ffffff"
 *           maxLength="0" shadowColor="#000000" shadowDx="1" shadowDy="1" shadowRadius="2"/&gt;
 *   &lt;/layout&gt;
 * &lt;/skin&gt;
 * </pre>
 * custom: weather icons come from the app (WeatherIconLoader) instead of the skin directory;
 * iconResources with iconMode 1: the clock digits are the app's drawables n0..n9; customBackground:
 * the background is the app's drawable instead of the skin's widget_4x1_bk.png / widget_4x2_bk.png.
 * A text's type is ND_CUSTOM unless given; a text with shadowColor has a shadow.
 */
public class SkinParser {
    /**
     * Both come from the skin element and fall back to 0 when the attribute is missing.
     */
    public int iconStyle;
    public int iconMode;
    /**
     * Made for a matched layout with bounds covering its whole width and height; a background
     * element then overwrites its type and path, and its bounds if given. Null after a parse that
     * matched no layout.
     */
    public SkinDescriptor background;

    /**
     * Kept from the last matched layout, so a parse that matches none leaves the previous values.
     */
    private int width;
    private int height;
    private boolean customSkin;
    private boolean iconResources;
    private boolean customBackground;
    private final List<LayoutItem> textItems = new ArrayList<LayoutItem>();
    private final List<SkinDescriptor> iconItems = new ArrayList<SkinDescriptor>();

    /**
     * @param baseDir the skin directory the images' paths are relative to
     * @param skin    the name of the layout to read
     * @return false when the file holds no such layout or can't be read
     */
    public boolean parse(InputStream input, String baseDir, String skin) {
        // Reset first so that a failed or unmatched parse doesn't hand out the previous skin's
        // items.
        textItems.clear();
        iconItems.clear();
        background = null;
        boolean found = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            // True only between a matching layout's start and end tags, so other layouts' children
            // are skipped.
            boolean inLayout = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Checked before the START_TAG filter below, because end tags never get past it.
                if (event == XmlPullParser.END_TAG && "layout".equals(parser.getName())) {
                    inLayout = false;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("skin".equals(tag)) {
                    // Any value other than exactly "true", or a missing attribute, reads as false.
                    customSkin = "true".equals(parser.getAttributeValue(null, "custom"));
                    iconResources = "true".equals(parser.getAttributeValue(null, "iconResources"));
                    customBackground = "true".equals(parser.getAttributeValue(null, "customBackground"));
                    iconMode = intAttr(parser, "iconMode", 0);
                    iconStyle = intAttr(parser, "iconStyle", 0);
                } else if ("layout".equals(tag)) {
                    // A second layout with the same name also matches: background is made anew and
                    // its items are appended after the first layout's.
                    inLayout = skin.equals(parser.getAttributeValue(null, "name"));
                    if (inLayout) {
                        found = true;
                        width = intAttr(parser, "width", 0);
                        height = intAttr(parser, "height", 0);
                        background = new SkinDescriptor();
                        background.bounds = new Rect(0, 0, width, height);
                    }
                } else if (inLayout && ("background".equals(tag) || "icon".equals(tag))) {
                    // A background element fills the descriptor made at the layout start instead
                    // of adding an item, so missing bounds fall back to the full layout rectangle;
                    // an icon without bounds keeps what a new SkinDescriptor starts with. A
                    // missing type or path becomes null in both cases.
                    SkinDescriptor item = "icon".equals(tag) ? new SkinDescriptor() : background;
                    item.type = parser.getAttributeValue(null, "type");
                    item.skinPath = parser.getAttributeValue(null, "path");
                    item.bounds = rectAttr(parser, item.bounds);
                    if (item != background) {
                        iconItems.add(item);
                    }
                } else if (inLayout && "text".equals(tag)) {
                    LayoutItem item = new LayoutItem();
                    String type = parser.getAttributeValue(null, "type");
                    // Texts without a type get ND_CUSTOM, so every text item has a non-null type.
                    item.type = type == null ? "ND_CUSTOM" : type;
                    item.template = parser.getAttributeValue(null, "template");
                    item.align = parser.getAttributeValue(null, "align");
                    item.x = intAttr(parser, "x", 0);
                    item.y = intAttr(parser, "y", 0);
                    // Sizes must be whole numbers; "24.5" throws NumberFormatException and fails
                    // the whole parse.
                    item.textSize = intAttr(parser, "size", 20);
                    item.maxLength = intAttr(parser, "maxLength", 0);
                    item.textColor = colorAttr(parser, "color", Color.WHITE);
                    // Only the presence of shadowColor turns the shadow on; shadowDx, shadowDy or
                    // shadowRadius on their own leave hasShadow false.
                    item.hasShadow = parser.getAttributeValue(null, "shadowColor") != null;
                    item.shadowColor = colorAttr(parser, "shadowColor", Color.BLACK);
                    item.shadowDx = intAttr(parser, "shadowDx", 0);
                    item.shadowDy = intAttr(parser, "shadowDy", 0);
                    item.shadowRadius = intAttr(parser, "shadowRadius", 1);
                    textItems.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return found;
    }

    private static int intAttr(XmlPullParser parser, String name, int defaultValue) {
        String value = parser.getAttributeValue(null, name);
        // Surrounding spaces are trimmed, so " 12 " gives 12; a non-number throws and makes parse
        // return false.
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }

    private static int colorAttr(XmlPullParser parser, String name, int defaultValue) {
        String value = parser.getAttributeValue(null, name);
        // Color.parseColor takes forms such as "#ffffff" or "#80ffffff"; anything it can't read
        // throws IllegalArgumentException.
        return value == null ? defaultValue : Color.parseColor(value.trim());
    }

    private static Rect rectAttr(XmlPullParser parser, Rect defaultValue) {
        String value = parser.getAttributeValue(null, "bounds");
        if (value == null) {
            return defaultValue;
        }
        // For example, "10, 20, 110, 60" gives left 10, top 20, right 110 and bottom 60; any parts
        // after the fourth are ignored.
        String[] parts = value.split(",");
        return new Rect(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[3].trim()));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The live list, which the next parse clears.
     */
    public List<LayoutItem> getTextItems() {
        return textItems;
    }

    public List<SkinDescriptor> getIconItems() {
        return iconItems;
    }

    public boolean isCustomSkin() {
        return customSkin;
    }

    public boolean usesIconResources() {
        return iconResources;
    }

    public boolean hasCustomBackground() {
        return customBackground;
    }
}
