/*
 * A one-method listener; position is the index of the page the pager is moving to.
 */
package com.nd.hilauncherdev.readme.v6readme;

/**
 * Told of the page a vertical pager is scrolling into.
 */
public interface PageSelectedListener {
    void onPageSelected(int position);
}
