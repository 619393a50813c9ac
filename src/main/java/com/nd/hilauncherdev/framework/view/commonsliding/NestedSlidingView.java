/*
 * Pages are built on the first onMeasure that finds the page list empty. They are laid out side by
 * side, each one view wide, and the view scrolls horizontally across them. currentPage is the
 * state shared by touch, snapping and layout. A drag scrolls freely within the pages. On release,
 * a page is chosen from the position and the fling speed. snapToPage then animates there through
 * the Scroller and computeScroll, and tells the listener.
 */
package com.nd.hilauncherdev.framework.view.commonsliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.nd.hilauncherdev.framework.view.commonsliding.data.SlidingViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal pager whose pages its subclass makes: createPageView(data, position) for positions
 * 0, 1, ... until it returns null, at the first measure (when the subclass's own fields are set).
 * Each page fills the view; a drag or a fling settles on a page, and the listener is told.
 */
public abstract class NestedSlidingView extends ViewGroup {
    /** 0: the next layout puts the scroll back on the current page (after a size change). */
    protected int layoutState;
    /**
     * Holds the pages in creation order; page i sits at x equal to i times the width.
     */
    private final List pageViews = new ArrayList();
    /**
     * The same instance is passed to every createPageView call.
     */
    private final SlidingViewData data = new SlidingViewData();
    private OnPageChangedListener pageChangedListener;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    /**
     * downX and downY feed the slop test; lastX gives the scroll step for each move.
     */
    private float downX, downY, lastX;
    /**
     * True once the gesture belongs to this view, which then intercepts it from the children.
     */
    private boolean dragging;
    private int currentPage;

    public NestedSlidingView(Context context) {
        super(context);
        init(context);
    }

    public NestedSlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestedSlidingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This runs inside the superclass constructor, before a subclass's field initialisers. An
        // override therefore sees its own fields still unset.
        initContext(context);
    }

    /** For the subclass's own set-up at construction. */
    protected void initContext(Context context) {
    }

    /** The page at position, or null past the last page. */
    public abstract View createPageView(SlidingViewData info, int position);

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Scrolls to page (kept in range) and tells the listener when the page changes. */
    public void snapToPage(int page) {
        // Clamps to the existing pages. With no pages, size minus 1 is -1 and the max turns it
        // into 0.
        page = Math.max(0, Math.min(page, pageViews.size() - 1));
        // For example, at scroll 100 in a 480 px view, page 1 gives dx 380 and a 480 ms animation.
        // The duration is the distance plus 100 ms, capped at 500.
        int dx = page * getWidth() - getScrollX();
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(500, Math.abs(dx) + 100));
        invalidate();
        // currentPage changes at once, so getCurrentPage already returns the target while the
        // animation runs.
        int previous = currentPage;
        currentPage = page;
        // A snap back to the same page tells no one.
        if (previous != page && pageChangedListener != null) {
            pageChangedListener.onPageChanged(pageViews, previous, page);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Pages are made only while the list is empty, so later measures reuse them.
        if (pageViews.isEmpty()) {
            // Each call asks for the next position, pageViews.size(), and the loop stops at the
            // first null.
            for (View page = createPageView(data, 0); page != null; page = createPageView(data, pageViews.size())) {
                pageViews.add(page);
                // addViewInLayout adds the page without requesting another layout from inside
                // measure.
                addViewInLayout(page, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        // Every page is measured to exactly this view's size.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            // Page i spans i*width to (i+1)*width; for example, page 2 of a 480 px view spans 960
            // to 1440.
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // Stops any animation and jumps to the current page's offset once. It then sets
        // layoutState to 1, so later layouts keep the scroll; setting it back to 0 re-pins the
        // scroll.
        if (layoutState == 0) {
            scroller.forceFinished(true);
            scrollTo(currentPage * width, 0);
            layoutState = 1;
        }
    }

    @Override
    public void computeScroll() {
        // Drives snapToPage's animation. Each frame scrolls to the Scroller's position and
        // requests another frame until the animation finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // A down during a running snap is taken at once, so the moving pages can be
                // caught.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Takes the gesture only when horizontal travel passes the touch slop and exceeds
                // vertical travel. Vertical drags are left to the children.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                // Up, cancel and any other action end the interception.
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lasts one gesture: it is made on the first event and recycled on up or
        // cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running snap where it is.
                scroller.forceFinished(true);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The scroll follows the finger, clamped between the first and last page. For
                // example, moving left 30 px from scroll 450 with two 480 px pages gives 480.
                int max = (getChildCount() - 1) * getWidth();
                int x = (int) Math.max(0, Math.min(max, getScrollX() + lastX - ev.getX()));
                scrollTo(x, 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                // Picks the nearest page: scroll plus half a width, divided by the width. For
                // example, scroll 250 at width 480 gives 1. The max(1, ...) guards against a zero
                // width.
                int page = (getScrollX() + getWidth() / 2) / Math.max(1, getWidth());
                // A fling faster than 600 px/s overrides the position. Rightward goes one page
                // before the current one, and leftward one page after it, unless the position
                // already lies past the current page in that direction.
                if (velocity > 600 && page >= currentPage) {
                    page = currentPage - 1;
                } else if (velocity < -600 && page <= currentPage) {
                    page = currentPage + 1;
                }
                // snapToPage clamps, so a fling beyond the first or last page settles on that
                // page.
                snapToPage(page);
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Every event is consumed, including actions no case handles.
        return true;
    }
}
