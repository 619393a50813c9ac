package com.nd.hilauncherdev.framework.view.commonsliding;

import java.util.List;

/**
 * Told when a NestedSlidingView moves to another page.
 */
public interface OnPageChangedListener {
    /**
     * @param pageViews    the view's pages
     * @param previousPage the page it leaves
     * @param page         the page it moves to
     */
    void onPageChanged(List pageViews, int previousPage, int page);
}
