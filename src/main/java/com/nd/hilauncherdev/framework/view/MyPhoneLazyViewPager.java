/*
 * Each constructor registers the pager as its own page listener, so every page change reaches
 * lazyLoadPage. Subclasses override lazyLoadPage to load a page's content; the base version only
 * reports the page as ready. Without the registration, lazyLoadPage would never be called by page
 * changes.
 */
package com.nd.hilauncherdev.framework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager whose pages load only when they are shown: each page it settles on is handed to
 * lazyLoadPage, which subclasses fill.
 */
public class MyPhoneLazyViewPager extends MyPhoneViewPager implements PageChangeListener {

    public MyPhoneLazyViewPager(Context context) {
        super(context);
        setPageListener(this);
    }

    public MyPhoneLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageListener(this);
    }

    public MyPhoneLazyViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPageListener(this);
    }

    /** Shows the page at once, without scrolling to it. */
    public void setCurrentPage(int page) {
        setInitialPage(page);
        // The offset is the page times the current width; for example, page 2 in a 480 px pager
        // jumps to x 960. Before the first layout the width is 0, so the scroll stays at 0.
        scrollTo(page * getWidth(), 0);
    }

    @Override
    public void onPageChanged(int page) {
        lazyLoadPage(page);
    }

    /** Loads the page's content; true when the page is ready. */
    public boolean lazyLoadPage(int page) {
        return true;
    }
}
