package com.nd.hilauncherdev.framework.view;

/**
 * Told of the page a pager has settled on.
 */
public interface PageChangeListener {
    void onPageChanged(int page);
}
