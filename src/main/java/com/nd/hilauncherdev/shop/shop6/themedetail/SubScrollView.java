/*
 * Coordinates vertical scrolling between this inner scroll view and the outer TopScrollable given
 * to setScrollListener. dispatchTouchEvent records the gesture's start point, last point and
 * summed X/Y travel. The intercept and touch overrides read that state, so it must be updated
 * first for each event; the framework's dispatch order does this. Mostly horizontal drags are left
 * to the children. On vertical drags, control passes to the outer view when this view is at its
 * top and the finger moves down. When the outer view is at its bottom and the finger moves up,
 * this view keeps the touches. Some handoffs rewrite the move event as ACTION_DOWN so the receiver
 * starts a fresh gesture.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/*
 * 嵌套滚动的触摸事件处理：
 * 左右滑动时不拦截事件，上下滑动时根据自身及主Scroll控件的滚动位置决定由哪个ScrollView处理。
 */
public class SubScrollView extends StickyScrollView implements TopScrollable {
    private float startY = 0, startX = 0; // 滑动起点坐标
    private float lastX, lastY;
    private float totalDx = 0, totalDy = 0;// X,Y轴移动总距离
    /**
     * Minimum net vertical travel before dispatchTouchEvent hands off scrolling; at 0, any
     * vertical movement qualifies.
     */
    private int touchSlop = 0;
    boolean allowParentIntercept;// 是否允许父控件拦截Touch事件
    TopScrollable scrollListener; // 主Scroll控件
    /**
     * When set and not at its top, onInterceptTouchEvent leaves a downward drag to the children.
     */
    private TopScrollable childScroll;
    /**
     * Set on the first MOVE and cleared on UP/CANCEL; while set, every event re-runs the handoff
     * logic in dispatchTouchEvent.
     */
    private boolean hasMoved = false;// 当前事件是否有移动

    public SubScrollView(Context context) {
        super(context);
    }

    public SubScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 设置滚动监听对象
     */
    public void setScrollListener(TopScrollable listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The gesture is mainly vertical and the finger has moved up overall since
            // ACTION_DOWN.
            if (totalDy > totalDx && startY - lastY > 0) {
                if (isAtBottom()) {
                    // The event object is mutated, so the super.onTouchEvent below also receives
                    // ACTION_DOWN and restarts scrolling from the current point.
                    ev.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(ev);
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Uses summed step lengths, e.g. moves of (5,2) then (4,3) give totalDx 9 > totalDy 5,
            // so the children keep the touch.
            if (totalDx > totalDy) {//左右滑动，则不拦截
                return false;
            }
            // Negative when the finger has moved down since ACTION_DOWN.
            float dy = startY - lastY;
            if (dy < 0 && (getScrollY() <= 0 || (childScroll != null
                    && !childScroll.isAtTop()))) {//已在顶部或子scroll不在顶部时，不拦截
                return false;
            }
            if (dy > 0 && isAtBottom()) {//滑动到底部，不拦截
                return false;
            }
        }
        // Otherwise ScrollView's own intercept decision applies.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDy = totalDx = 0;
                startY = lastY = ev.getY();
                startX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Sums the absolute per-event steps, so back-and-forth motion keeps growing the
                // totals, unlike the net start-to-last displacement used below.
                totalDx += Math.abs(ev.getX() - lastX);
                totalDy += Math.abs(ev.getY() - lastY);
                lastY = ev.getY();
                lastX = ev.getX();
                if (!hasMoved) {
                    hasMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hasMoved = false;
                break;
        }
        // Reset for every event and only cleared by the branches below.
        allowParentIntercept = true;
        if (hasMoved) {
            float deltaX = startX - lastX;
            float deltaY = startY - lastY;
            float dx = Math.abs(deltaX);
            float dy = Math.abs(deltaY);
            // Net displacement, e.g. start (100,200) and last (160,230) give dx 60 > dy 30, so the
            // gesture counts as horizontal.
            if (dx > dy) {// 如果移动方向为左右
                allowParentIntercept = false;
            } else if (scrollListener != null && dy > touchSlop) {
                // deltaY < 0 means the finger moved down, pulling content toward the top.
                if ((deltaY) < 0) {
                    if (getScrollY() > 0) {//向下滚动，且Scroll未到顶部，则不需父控件拦截
                        scrollListener.requestDisallowInterceptTouchEvent(true);
                    } else {
                        scrollListener.requestDisallowInterceptTouchEvent(false);
                        // ev is mutated, so the super.dispatchTouchEvent at the end also delivers
                        // ACTION_DOWN to this view.
                        ev.setAction(MotionEvent.ACTION_DOWN);
                        scrollListener.dispatchTouchEvent(ev);
                    }
                }
                // Finger moved up while the outer view can scroll no further, so the outer view
                // and its ancestors are told not to intercept.
                if ((deltaY) > 0 && scrollListener.isAtBottom()) {//向上滑动且主Scroll已到底部，禁止其父控件拦截
                    scrollListener.requestDisallowInterceptTouchEvent(true);
                    allowParentIntercept = false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isAtTop() {
        // Treats any scroll offset at or above zero as the top.
        return getScrollY() <= 0;
    }
}
