/*
 * A horizontal pager that lays its children side by side and animates between them with a
 * Scroller. onInterceptTouchEvent records the down point and takes over once a drag is clearly
 * horizontal. onTouchEvent then moves the pages with the finger, and on release flings to a
 * neighbour or snaps to the nearest page. computeScroll advances the animation, reports each
 * offset to the tab indicator, and reports the page when it finishes. tabIndicator is used without
 * a null check, so setTabIndicator must run before any scroll or drag. The lock fields let
 * interception give drags to a child except at the first or last page.
 */
package com.nd.hilauncherdev.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class MyPhoneViewPager extends ViewGroup implements PageScrollStateListener {
    private static final int INVALID_PAGE = -1;

    private static final int SCROLL_TIME = 500;
    private Scroller scroller;
    /**
     * Page requested through setInitialPage; it is used only on the first measure.
     */
    private int restorePage = INVALID_PAGE;
    private int currentPage;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;
    private int touchState = TOUCH_STATE_REST;
    /**
     * Makes the initial scroll happen once, on the first onMeasure rather than on every measure.
     */
    private boolean firstLayout = true;

    private float downX;
    private float downY;

    public MyPhoneViewPager(Context context) {
        super(context);
        init(context);
    }

    public MyPhoneViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyPhoneViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    // 高度取子View的最大高度，首次测量时滚动到初始页
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getSize(widthMeasureSpec);
        final int count = getChildCount();
        int maxHeight = 0;
        // Children get the pager's own measure specs. The pager's height becomes the tallest
        // child's, for example 300 for children of 200 and 300.
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
            int h = getChildAt(i).getMeasuredHeight();
            if (h > maxHeight)
                maxHeight = h;
        }

        // A valid restorePage scrolls to restorePage times the measured width. Otherwise the
        // middle page is used: 5 children give page 2, and 4 children give page 1.
        if (firstLayout) {
            if (restorePage != INVALID_PAGE && restorePage >= 0 && restorePage < getChildCount()) {
                scrollTo(restorePage * widthMode, 0);
            } else {
                scrollTo((getChildCount() - 1) / 2 * widthMode, 0);
                currentPage = (getChildCount() - 1) / 2;
            }
            firstLayout = false;
        }

        setMeasuredDimension(width, maxHeight);
    }

    // 负责设置pageview控件的坐标，使Activity指定的子VIEW能够在手机屏幕上正确的显示位置。
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Visible children sit left to right at their measured widths, and GONE children take no
        // space. The page offset page × getWidth() matches this only when each visible child is as
        // wide as the pager.
        int childLeft = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childWidth = child.getMeasuredWidth();
                child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
    }

    public void snapToPage() {
        int width = getWidth();
        // Rounds to the nearest page. With width 1000, scrollX 1499 gives page 1 and scrollX 1500
        // gives page 2.
        int page = (getScrollX() + (width / 2)) / width;
        scrollToPage(page);
    }

    public void scrollToPage(int page) {
        // The overflow listener hears about an index past the end before the index is clamped into
        // range.
        if (page >= getChildCount() && overflowListener != null) {
            overflowListener.onScrollPastLastPage();
        }

        page = Math.max(0, Math.min(page, getChildCount() - 1));
        // If the pager already sits on the target, nothing happens: currentPage stays the same and
        // no page-change callback follows.
        if (getScrollX() != (getWidth() * page)) {
            final int delta = (getWidth() * page) - getScrollX();
            // 2 ms per pixel, capped at SCROLL_TIME. A 200 px move takes 400 ms, and a 1000 px
            // move takes 500 ms.
            final int duration = Math.abs(delta) * 2;
            final int endScrolling = (duration <= SCROLL_TIME) ? duration : SCROLL_TIME;

            scroller.startScroll(getScrollX(), 0, delta, 0, endScrolling);

            currentPage = page;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            tabIndicator.onPagerScrolled(scroller.getCurrX());

            // Scroller sets finished on the last step that still returns true, so the finish
            // callbacks run once per animation.
            if (scroller.isFinished()) {
                tabIndicator.onScrollFinished();
                if (pageListener != null) {
                    pageListener.onPageChanged(currentPage);
                }
            }
        }
    }

    private boolean touchEnabled = true;

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With touch disabled, this and onInterceptTouchEvent return false, leaving events to
        // other views.
        if (!touchEnabled)
            return false;

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        final int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running animation, so a finger that lands mid-scroll catches the page
                // where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // downX is reset on every move, so each scrollBy applies only the step since the
                // previous event.
                int scrollDeltaX = (int) (downX - x);
                downX = x;
                downY = y;
                if (scrollEnabled) {
                    scrollBy(scrollDeltaX, 0);
                    tabIndicator.onPagerScrolled(getScrollX());
                }
                break;

            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = this.velocityTracker;
                // The velocity is in pixels per second. A positive value means the finger moved
                // right, which goes back a page.
                velocityTracker.computeCurrentVelocity(1000);
                final int velocityX = (int) velocityTracker.getXVelocity();
                // More than 600 px/s moves one page, but only when a neighbour exists on that
                // side. A fling with scrolling turned off moves neither to the neighbour nor back
                // to the nearest page.
                if (velocityX > 600 && currentPage > 0) {
                    if (scrollEnabled) {
                        scrollToPage(currentPage - 1);
                    }
                } else if (velocityX < -600 && currentPage < (getChildCount() - 1)) {
                    if (scrollEnabled) {
                        scrollToPage(currentPage + 1);
                    }
                } else {
                    snapToPage();
                }
                // The tracker is recycled and cleared, so the next gesture obtains a new one.
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }

                touchState = TOUCH_STATE_REST;

                break;
            case MotionEvent.ACTION_CANCEL:
                snapToPage();
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                touchState = TOUCH_STATE_REST;
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled)
            return false;

        final int action = ev.getAction();

        // Once a drag is claimed and no lock is active, later moves are taken without checking
        // them again.
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE_REST) && !lockEnabled) {
            return true;
        }

        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {

            case MotionEvent.ACTION_MOVE:
                final int xDiff = (int) Math.abs(downX - x);
                final int yDiff = (int) Math.abs(downY - y);
                // Claims the drag only when it is clearly horizontal. With a slop of 16, dx 30 and
                // dy 10 start scrolling, but dx 30 and dy 20 do not.
                if (xDiff > touchSlop && yDiff < touchSlop && xDiff > yDiff) {
                    touchState = TOUCH_STATE_SCROLLING;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;

                // Each new gesture starts with the lock cleared and then tells stateListener the
                // lock state, page count and current page.
                resetLockState();
                if (stateListener != null)
                    stateListener.setScrollLockState(true, false, getChildCount(), currentPage);

                // A touch that lands during an animation is claimed at once.
                touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = TOUCH_STATE_REST;
                break;
            default:
                break;
        }

        boolean intercept = touchState != TOUCH_STATE_REST;
        if (intercept) {
            int scrollDeltaX = (int) (downX - x);// 手势和滑动间距
            // Under a lock, a drag beyond the slop is claimed only at an unlocked edge: dragging
            // right on page 0, or left on the last page. Every other drag is left to the child.
            // The distance is measured from the down point, since downX does not change here.
            if (lockEnabled && Math.abs(scrollDeltaX) > touchSlop) {
                if (!edgeLocked) {
                    if (scrollDeltaX < 0 && pageIndex == 0) {
                        return true;
                    }
                    if (scrollDeltaX > 0 && pageIndex == pageCount - 1) {
                        return true;
                    }
                }
                return false;
            }
        }

        return intercept;
    }

    private MyPhoneViewPagerTab tabIndicator;

    public void setTabIndicator(MyPhoneViewPagerTab tabIndicator) {
        this.tabIndicator = tabIndicator;
    }

    /**
     * Also sets currentPage, so getCurrentPage reports the requested page before any layout. It
     * takes effect only when called before the first measure.
     */
    public void setInitialPage(int restorePage) {
        this.restorePage = restorePage;
        currentPage = restorePage;
    }

    // 返回当前页Id
    public int getCurrentPage() {
        return currentPage;
    }

    private PageChangeListener pageListener;
    private PageOverflowListener overflowListener;
    private PageScrollStateListener stateListener;

    public void setPageListener(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    private boolean lockEnabled = false;
    private boolean edgeLocked = false;
    private int pageCount = 0;
    private int pageIndex = 0;
    private boolean scrollEnabled = true;

    @Override
    public void setScrollLockState(boolean enabled, boolean edge, int count, int index) {
        // Invalid input is ignored: a count of 0 or less, or an index outside 0 to count−1. For
        // example, count 3 with index 3 changes nothing.
        if (count <= 0 || index < 0 || index >= count)
            return;
        lockEnabled = enabled;
        edgeLocked = edge;
        pageCount = count;
        pageIndex = index;
    }

    /**
     * Clears the lock so that interception falls back to the plain slop and direction check.
     */
    public void resetLockState() {
        lockEnabled = false;
        edgeLocked = false;
        pageCount = 0;
        pageIndex = 0;
    }

}
