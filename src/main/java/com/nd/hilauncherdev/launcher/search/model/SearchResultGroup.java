/*
 * One section of search results of a single type, holding the item list and a collapsed flag set
 * by its owner. getTitle maps the type to a section title on first use and caches it on the
 * instance.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Context;

import java.util.List;

public class SearchResultGroup {
    public List items;
    /**
     * type is public, so changing it after a title has been cached leaves the old title in place.
     */
    public int type;
    /**
     * An empty cached title counts as not cached, so for unknown types getTitle runs the switch
     * again on every call.
     */
    private String cachedTitle;
    public boolean collapsed;

    public SearchResultGroup(int type, List items) {
        this.type = type;
        this.items = items;
    }

    public SearchResultGroup(int type, boolean collapsed, List items) {
        this.type = type;
        this.collapsed = collapsed;
        this.items = items;
    }

    /**
     * Strings come from the context passed to the first call that gets a non-empty title; later
     * calls return that text whatever context they pass.
     */
    public String getTitle(Context context) {
        if (cachedTitle == null || "".equals(cachedTitle)) {
            // Types 7 and 10 give fixed text instead of a resource string; 8, 0, negatives and
            // anything above 10 fall to the empty default.
            switch (type) {
                case 1: {
                    cachedTitle = context.getString(2131362669);
                    break;
                }
                case 2: {
                    cachedTitle = context.getString(2131362670);
                    break;
                }
                case 3: {
                    cachedTitle = context.getString(2131362671);
                    break;
                }
                case 4: {
                    cachedTitle = context.getString(2131362672);
                    break;
                }
                case 5: {
                    cachedTitle = context.getString(2131362673);
                    break;
                }
                case 6: {
                    cachedTitle = context.getString(2131362674);
                    break;
                }
                case 7: {
                    cachedTitle = "link";
                    break;
                }
                case 9: {
                    cachedTitle = context.getString(2131362685);
                    break;
                }
                case 10: {
                    cachedTitle = "se_suggestion";
                    break;
                }
                default:
                    cachedTitle = "";
            }
        }
        return cachedTitle;
    }
}
