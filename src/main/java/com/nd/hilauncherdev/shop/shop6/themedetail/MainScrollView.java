package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The detail screen's outer scroll view. It reports its scrolling, and leaves a drag to its inner
 * scroll view while that one does not allow the parent to take it (a sideways drag, or the outer
 * view at its bottom).
 */
public class MainScrollView extends ScrollView implements TopScrollable {
    private OnScrollChangedListener scrollListener;
    private SubScrollView subScrollView;

    public MainScrollView(Context context) {
        super(context);
    }

    public MainScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public void setSubScrollView(SubScrollView subScrollView) {
        this.subScrollView = subScrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (subScrollView != null && !subScrollView.allowParentIntercept) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    @Override
    public boolean isAtTop() {
        return getScrollY() <= 0;
    }

    @Override
    public boolean isAtBottom() {
        return getChildCount() == 0 || getScrollY() + getHeight() >= getChildAt(0).getHeight();
    }
}
