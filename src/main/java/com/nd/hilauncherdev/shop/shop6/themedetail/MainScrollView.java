/*
 * Outer scroll area of the detail page: it reports every scroll change to an optional listener
 * and, once linked with setSubScrollView, registers itself as the inner SubScrollView's scroll
 * listener and stops intercepting touches while that inner view's allowParentIntercept flag is
 * off.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** 详情页的主滚动区：滚动时告诉监听者；内含的子滚动区以它为外层 */
public class MainScrollView extends StickyScrollView implements TopScrollable {
    private OnScrollChangedListener scrollChangedListener;
    private SubScrollView subScrollView;

    public MainScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    public void setSubScrollView(SubScrollView subScrollView) {
        this.subScrollView = subScrollView;
        // The inner view receives this outer view as its listener, which links the two in both
        // directions.
        subScrollView.setScrollListener(this);
    }

    /** 子滚动区不让外层拦截时（横向拖动，或外层已到底），拖动留给子滚动区 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps the whole gesture with the children; with no linked inner view,
        // normal ScrollView interception applies.
        if (subScrollView != null && !subScrollView.allowParentIntercept) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean isAtTop() {
        // Both zero and a negative over-scroll offset count as the top.
        return getScrollY() <= 0;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollChangedListener != null) {
            // A null listener simply skips the report.
            scrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
