package com.nd.hilauncherdev.framework.view;

/**
 * Takes a nested pager's scroll lock: whether it is on, whether its edges stay locked too, and
 * the nested pager's page count and current page.
 */
public interface PageScrollStateListener {
    void setScrollLockState(boolean enabled, boolean edge, int count, int index);
}
