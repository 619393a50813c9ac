/*
 * Lays its children out top to bottom, each sized like the pager itself, and moves between them by
 * scrolling its own content vertically. A drag scrolls directly. On release, a fast vertical fling
 * moves one page and a slower release snaps to the nearest page, with Scroller animations advanced
 * from computeScroll. onInterceptTouchEvent decides when to take events from children, using
 * horizontal drags and the lock values from setScrollLockState. setTabIndicator must be called
 * before any scroll, since the indicator is used without a null check.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.nd.hilauncherdev.framework.view.MyPhoneViewPagerTab;
import com.nd.hilauncherdev.framework.view.PageChangeListener;
import com.nd.hilauncherdev.framework.view.PageScrollStateListener;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

/**
 * 垂直滚动容器
 *
 */
public class VerticalSlidingViewPager extends ViewGroup implements PageScrollStateListener {

    private int activePointer;
    private MyPhoneViewPagerTab tabIndicator;
    private Scroller scroller;
    /**
     * 0 while idle, 1 once onInterceptTouchEvent has decided to take the gesture. Reset on up or
     * cancel.
     */
    private int touchState;
    private int touchSlop;
    private float downX, downY;
    private boolean firstLayout;
    /**
     * These four values come from setScrollLockState and are cleared on every ACTION_DOWN.
     */
    private boolean scrollStateLocked;
    private boolean pageBoundaryLocked;
    private int pageCount;
    private int pageIndex;
    private PageChangeListener pageChangeListener;
    private PageSelectedListener pageSelectedListener;
    private ActionCallback overscrollListener;
    private boolean touchEnabled;
    /**
     * Set by smoothScrollToPage so computeScroll fires onPageSelected once during that scroll.
     */
    private boolean pendingSelect;
    private VelocityTracker velocityTracker;
    private IntCallback swipeListener;

    /**
     * Target page of the most recent scroll started by setCurrentPage or smoothScrollToPage.
     */
    private int currentPage;
    private PageScrollStateListener stateListener;

    public VerticalSlidingViewPager(Context ctx) {
        super(ctx);
        activePointer = -1;
        touchState = 0;
        firstLayout = true;
        scrollStateLocked = false;
        pageBoundaryLocked = false;
        pageCount = 0;
        pageIndex = 0;
        touchEnabled = true;
        pendingSelect = false;
        initScroller(ctx);
    }

    public VerticalSlidingViewPager(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        activePointer = -1;
        touchState = 0;
        firstLayout = true;
        scrollStateLocked = false;
        pageBoundaryLocked = false;
        pageCount = 0;
        pageIndex = 0;
        touchEnabled = true;
        pendingSelect = false;
        initScroller(ctx);
    }

    public VerticalSlidingViewPager(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        activePointer = -1;
        touchState = 0;
        firstLayout = true;
        scrollStateLocked = false;
        pageBoundaryLocked = false;
        pageCount = 0;
        pageIndex = 0;
        touchEnabled = true;
        pendingSelect = false;
        initScroller(ctx);
    }

    /**
     * 底层滚动由系统的Scroller实现
     *
     * @param c 上下文
     */
    private void initScroller(Context c) {
        scroller = new Scroller(c);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // touchSlop is the system's scaled distance a finger must travel before a move counts as a
        // drag.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int wspecs, int hspecs) {
        super.onMeasure(wspecs, hspecs);
        final int h = MeasureSpec.getSize(hspecs);

        final int mc = getChildCount();
        // Each child gets the pager's own specs, so every page is as large as the pager.
        for (int i = 0; i < mc; i++) {
            getChildAt(i).measure(wspecs, hspecs);
        }

        // Only the first measure resets the scroll position to the top.
        if (firstLayout) {
            scrollTo(0, 0);
            firstLayout = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int yPos = 0;
        // Stacks visible children from y 0. For two 800-pixel pages, the first spans 0 to 800 and
        // the second 800 to 1600. GONE children take no space.
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childHeight = child.getMeasuredHeight();
                child.layout(0, yPos, child.getMeasuredWidth(), yPos + childHeight);
                yPos += childHeight;
            }
        }
    }

    /**
     * 计算当前应该显示的页码
     */
    public void snapToPage() {
        final int h = getHeight();
        // Adding half a page height rounds to the nearest page. With height 800, scrollY 500 gives
        // (500+400)/800 = 1 and scrollY 300 gives 700/800 = 0.
        setCurrentPage((getScrollY() + h / 2) / h);
    }

    public void setCurrentPage(int pg) {
        if (pg >= getChildCount() && overscrollListener != null) {
            overscrollListener.onAction();
        }
        // Clamps to the last child. With no children, min gives -1 and max lifts it to 0.
        int realPg = Math.max(0, Math.min(pg, getChildCount() - 1));
        // When the view already sits at the target, nothing starts and currentPage is left
        // unchanged.
        if (getScrollY() != getHeight() * realPg) {
            final int delta = getHeight() * realPg - getScrollY();
            int dur = 500;
            // Duration is twice the distance, capped at 500 ms. A 120-pixel delta takes 240 ms; an
            // 800-pixel delta takes 500 ms.
            if (Math.abs(delta) * 2 <= dur) {
                dur = Math.abs(delta) * 2;
            }
            scroller.startScroll(0, getScrollY(), 0, delta, dur);
            currentPage = realPg;
            invalidate();
        }
    }

    public void smoothScrollToPage(int pos, int time) {
        if (pos >= getChildCount() && overscrollListener != null) {
            overscrollListener.onAction();
        }
        int realPg = Math.max(0, Math.min(pos, getChildCount() - 1));
        if (getScrollY() != getHeight() * realPg) {
            final int delta = getHeight() * realPg - getScrollY();
            // Uses the caller's duration as given, without the 500 ms cap.
            scroller.startScroll(0, getScrollY(), 0, delta, time);
            currentPage = realPg;
            invalidate();
        }
        // pendingSelect is set even when no scroll was started.
        pendingSelect = true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns true for each animation frame, including the last one where
        // isFinished first becomes true, so the finished branch runs once per scroll.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            tabIndicator.onPagerScrolled(scroller.getCurrX());
            final int z = DensityUtil.getScreenHeight(getContext());
            // Fires once the scroll passes 20% beyond the start of the page before the target,
            // measured with the screen height. With height 1000 and target page 1, scrollY must
            // exceed 200.
            if (pendingSelect && getScrollY() > z * ((currentPage - 1.0) + 0.2)) {
                if (pageSelectedListener != null)
                    pageSelectedListener.onPageSelected(currentPage);
                pendingSelect = false;

            }
            // On the last frame the indicator is told the scroll ended, and the page-change
            // listener gets the final page.
            if (scroller.isFinished()) {
                tabIndicator.onScrollFinished();
                if (pageChangeListener != null)
                    pageChangeListener.onPageChanged(currentPage);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // One tracker collects the whole gesture and is recycled on ACTION_UP.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        final int act = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running animation, so the finger takes over from the current
                // position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // downY is reset on every move, so deltaY is the distance since the previous
                // event. A finger moving up gives a positive delta and scrolls toward later pages.
                final int deltaY = (int) (downY - y);
                downX = x;
                downY = y;
                // With touch disabled the view does not scroll, but the threshold check below
                // still runs.
                if (touchEnabled) {
                    scrollBy(0, deltaY);
                    tabIndicator.onPagerScrolled(getScrollX());
                }
                // Fires on every move event past the threshold, not just once. With screen height
                // 1000 on page 0, every move with scrollY above 400 reports page 1.
                final int z = DensityUtil.getScreenHeight(getContext());
                if (getScrollY() > z * (currentPage + 0.4))//滚过页之40%，即通知页数增加
                {
                    if (pageSelectedListener != null)
                        pageSelectedListener.onPageSelected(currentPage + 1);
                }
                break;

            case MotionEvent.ACTION_UP:
                final VelocityTracker vt = velocityTracker;
                // Velocities are in pixels per second.
                vt.computeCurrentVelocity(1000);
                final int vy = (int) vt.getYVelocity();
                // A downward fling faster than 600 px/s goes back one page and an upward one
                // forward one page, unless already at the first or last page.
                if (vy > 600 && currentPage > 0) {
                    if (touchEnabled) {
                        setCurrentPage(currentPage - 1);
                    }
                } else if (vy < -600 && currentPage < getChildCount() - 1) {
                    if (touchEnabled) {
                        setCurrentPage(currentPage + 1);
                    }
                } else {
                    // A slower release snaps to the nearest page. If the horizontal speed also
                    // exceeds 400 px/s, the swipe listener gets the page chosen by the snap.
                    snapToPage();
                    final int velX = (int) vt.getXVelocity();
                    if (velX > 400 || velX < -400) {
                        if (swipeListener != null) {
                            swipeListener.onResult(currentPage);
                        }
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                touchState = 0;
                break;

            case MotionEvent.ACTION_CANCEL:
                touchState = 0;
                break;

            default:
                break;
        }
        // Every event is consumed so the pager keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int act = ev.getAction();
        // Once a gesture is taken and no scroll lock is set, further moves are intercepted without
        // the checks below.
        if (act == MotionEvent.ACTION_MOVE && touchState != 0) {
            if (!scrollStateLocked) {
                return true;
            }
        }

        final float x = ev.getX();
        final float y = ev.getY();
        switch (act) {
            case MotionEvent.ACTION_MOVE:
                final int xDiff = (int) Math.abs(downX - x);
                final int yDiff = (int) Math.abs(downY - y);
                // Only a mainly horizontal drag, beyond the slop horizontally and within it
                // vertically, switches to the intercepting state.
                if (xDiff > touchSlop && yDiff < touchSlop && xDiff > yDiff) {
                    touchState = 1;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // Lock values from the previous gesture are cleared first, then a state listener,
                // if one is set, may supply new ones for this gesture.
                resetScrollState();
                if (stateListener != null)
                    stateListener.setScrollLockState(true, false, getChildCount(), currentPage);
                // Touching during a running animation takes the gesture at once.
                touchState = scroller.isFinished() ? 0 : 1;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState = 0;
                break;
        }
        final boolean inter = touchState != 0;
        boolean intercept = inter;
        if (inter) {
            // tx is measured from the down point, since downX is not updated on intercepted moves.
            // A negative value means the finger moved right.
            final int tx = (int) (downX - x);
            if (scrollStateLocked && Math.abs(tx) > touchSlop) {
                // With a scroll lock set and the drag past the slop, a boundary lock never
                // intercepts. Otherwise only a rightward drag on the first page or a leftward drag
                // on the last one is intercepted.
                if (pageBoundaryLocked) {
                    intercept = false;
                } else {
                    intercept = ((tx < 0 && pageIndex == 0) || (tx > 0 && pageIndex == pageCount - 1)) ? true : false;
                }
            }
        }
        return intercept;
    }

    public void setTabIndicator(MyPhoneViewPagerTab cpb) {
        tabIndicator = cpb;
    }

    public void setPageChangeListener(PageChangeListener l) {
        pageChangeListener = l;
    }

    public void setPageSelectedListener(PageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    public void setSwipeListener(IntCallback rr) {
        swipeListener = rr;
    }

    @Override
    public void setScrollLockState(boolean scroll, boolean bound, int count, int page) {
        // Values are stored only when page is a valid index into a positive count. For example
        // (true, false, 0, 0) is ignored, and the previous values stay.
        if (count > 0 && page >= 0 && page < count) {
            scrollStateLocked = scroll;
            pageBoundaryLocked = bound;
            pageCount = count;
            pageIndex = page;
        }
    }

    public void resetScrollState() {
        scrollStateLocked = false;
        pageBoundaryLocked = false;
        pageCount = 0;
        pageIndex = 0;
    }
}
