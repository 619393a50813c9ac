package com.nd.hilauncherdev.framework.view;

/**
 * Told when a pager is asked to scroll past its last page.
 */
public interface PageOverflowListener {
    void onScrollPastLastPage();
}
