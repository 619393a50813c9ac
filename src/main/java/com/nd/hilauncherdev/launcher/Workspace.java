/*
 * Hosts a horizontal row of CellLayout screens, each as wide as the workspace, and scrolls between
 * them. onInterceptTouchEvent decides when a horizontal drag starts. onTouchEvent then moves the
 * view with the finger and picks a target screen on release. snapToScreen starts a Scroller
 * animation that computeScroll plays back frame by frame. currentScreen is the shared state:
 * snapToScreen sets it, onLayout restores the scroll from it, and a fast right fling on screen 0
 * asks the Launcher to show navigation.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.nd.hilauncherdev.launcher.screens.CellLayout;

/**
 * 桌面：横向排列的若干屏，左右滑动切屏
 */
public class Workspace extends ViewGroup {
    /**
     * Fling threshold in pixels per second, because onTouchEvent computes velocity over 1000 ms;
     * slower releases snap to the nearest screen instead.
     */
    private static final int SNAP_VELOCITY = 600;

    /**
     * Index of the screen shown or being snapped to; snapToScreen keeps it within 0 to childCount
     * - 1.
     */
    private int currentScreen = LauncherLayoutUtil.DEFAULT_SCREEN;
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;
    /**
     * Finger x from the previous event, for incremental scrolling; downX stays at the press point
     * for the touch-slop test.
     */
    private float lastMotionX;
    private float downX;
    /**
     * True once the workspace owns the gesture; onInterceptTouchEvent returns it and onTouchEvent
     * clears it on release.
     */
    private boolean dragging;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // One screen per SCREEN_COUNT, added in order, so a child's index is its screen number.
        for (int i = 0; i < LauncherLayoutUtil.SCREEN_COUNT; i++) {
            addView(new CellLayout(context));
        }
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public CellLayout getScreenLayout(int screen) {
        return (CellLayout) getChildAt(screen);
    }

    public void snapToScreen(int screen) {
        // Clamps the target, so a left-edge fling to screen -1 becomes 0; with no children min
        // gives -1 and max still brings it to 0.
        currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
        // Distance from the current scroll to the target page, also used as the duration in ms:
        // 720 px takes 720 ms.
        int dx = currentScreen * getWidth() - getScrollX();
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
        // The redraw triggers computeScroll, which advances the animation.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every screen is measured to exactly the workspace's size, so one page fills the view.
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
            // Screen i sits at i * width, so a scrollX of currentScreen * width shows that screen.
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // Realigns only on a size change while no snap is running, so a rotation keeps the same
        // screen without cutting an animation short.
        if (changed && scroller.isFinished()) {
            scrollTo(currentScreen * width, 0);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's current x and requests another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = downX = ev.getX();
                // A press during a running snap is intercepted at once, so the finger catches the
                // moving page.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal travel from the press point beyond the touch slop takes the gesture
                // away from child views.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = downX = ev.getX();
                // Stops a running snap where it is, so the drag continues from the current
                // position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left (x decreasing) raises scrollX; no bound is applied here,
                // and the snap on release returns to a valid screen.
                scrollBy((int) (lastMotionX - ev.getX()), 0);
                lastMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                // At least 1, so the rounding division below cannot divide by zero before the
                // first layout.
                int width = Math.max(getWidth(), 1);
                // Positive velocity means the finger moved right, toward the previous screen.
                if (velocity > SNAP_VELOCITY) {
                    // On the first screen a right fling also shows navigation; the snap to -1 is
                    // clamped back to 0.
                    if (currentScreen == 0) {
                        ((Launcher) getContext()).showNavigation();
                    }
                    snapToScreen(currentScreen - 1);
                } else if (velocity < -SNAP_VELOCITY) {
                    snapToScreen(currentScreen + 1);
                } else {
                    // Rounds to the nearest page: with width 720 and scrollX 1000, (1000 + 360) /
                    // 720 = 1.
                    snapToScreen((getScrollX() + width / 2) / width);
                }
                // Recycled and cleared, so the next gesture obtains a fresh tracker.
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** 清空所有屏上的图标 */
    void clearScreens() {
        // Each child is cast to ViewGroup; the screens themselves stay in place.
        for (int i = 0; i < getChildCount(); i++) {
            ((ViewGroup) getChildAt(i)).removeAllViews();
        }
    }

    /** 重新测量排布各屏 */
    public void refreshLayout() {
        for (int i = 0; i < getChildCount(); i++) {
            // Marks every screen as well as the workspace, so screens lay out again even when
            // their size is unchanged.
            getChildAt(i).requestLayout();
        }
        requestLayout();
    }

    /** 把图标或小部件放到某屏的格子上 */
    public void addWidgetToScreen(View child, int screen, int x, int y, int spanX, int spanY) {
        // A screen index outside the existing screens is ignored without error.
        if (screen >= 0 && screen < getChildCount()) {
            getScreenLayout(screen).addItem(child, x, y, spanX, spanY);
        }
    }
}
