/*
 * Full-screen frame of the pull-down menu: the content sits on a light grey wrapper with a 25 dp
 * arrow bar at the bottom, and only the area from the top down to clipHeight is drawn. Opening and
 * closing run one ValueAnimator at a time. Its update listeners push values into the draw view's
 * drag height (slideLayout, restorePosition) or into clipHeight (expandToBottom). The closing
 * paths end in resetState, which marks the content for reload so the next open() or
 * prepareContent() calls loadContent once. Below API 14 no animation is started and the end state
 * is set directly.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.DeviceUtil;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 顶部下拉菜单主布局层
 */
public class TopMenuMainLayout extends FrameLayout {

    TopMenuDrawStringView drawView;

    private ImageView bottomBar;
    private LinearLayout contentWrapper;
    public TopMenuContentLayout contentLayout;

    boolean expanded = false;
    /**
     * Posts HideLayoutRunnable 500 ms later in restorePosition(false).
     */
    private Handler handler = new Handler();

    /**
     * Bottom edge in pixels of the drawn area; it starts at 0, so nothing is drawn until
     * setClipHeight raises it.
     */
    private int clipHeight;
    /**
     * The current slide animation; each method that starts a new one cancels this one first.
     */
    private ValueAnimator animator;
    /**
     * True at start and after resetState; open() and prepareContent() call loadContent only while
     * it is true and then clear it, so content loads once per open cycle.
     */
    private boolean pendingReset = true;

    public TopMenuMainLayout(Context context, TopMenuDrawStringView drawStringView) {
        super(context);
        drawView = drawStringView;
        initViews();
        onInitialized();
    }

    public void initViews() {
        contentWrapper = new LinearLayout(getContext());
        contentWrapper.setBackgroundColor(Color.parseColor("#f2f2f2"));
        contentLayout = (TopMenuContentLayout) LayoutInflater.from(getContext()).inflate(R.layout.ndtopmenu_drawer_content, null);
        contentLayout.setMainLayout(this);

        // The wrapper is added before the bar, so the bar is drawn over the bottom 25 dp of the
        // content.
        contentWrapper.addView(contentLayout, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentWrapper, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomBar = new ImageView(getContext());
        bottomBar.setImageResource(R.drawable.ndtopmenu_down_arrow);
        bottomBar.setBackgroundResource(R.drawable.ndtopmenu_draw_layout_bottom_bar_bg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 25.0F));
        lp.gravity = Gravity.BOTTOM;
        bottomBar.setOnClickListener(new CollapseClickListener(this));
        addView(bottomBar, lp);

        contentLayout.resetContent();
    }

    public void onInitialized() {
    }

    public void setClipHeight(int height) {
        clipHeight = height;
        // Both views are invalidated so the new clip shows on the next draw.
        invalidate();
        contentLayout.invalidate();
    }

    public int getClipHeight() {
        return clipHeight;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are clipped to a rect as wide as the screen and clipHeight tall from the top;
        // clipHeight 600 shows the top 600 px.
        canvas.clipRect(new Rect(0, 0, DensityUtil.getScreenWidth(getContext()),
                clipHeight));
        super.dispatchDraw(canvas);
    }

    /**
     * Snaps a drag either fully open or back to 0, and returns true when it snaps back. With open
     * true, the menu stays open only if it was dragged to within 30 dp of the screen height;
     * otherwise the cut-off is a quarter of the screen. With a 1920 px screen and open false, a
     * 400 px drag (below 480) animates to 0 and returns true, while a 600 px drag animates to
     * 1920.
     */
    public boolean slideLayout(boolean open) {
        if (animator != null) {
            animator.cancel();
        }

        boolean restoring = false;
        if (open) {
            if (drawView.getDragHeight() < (DensityUtil
                    .getScreenSize()[1] - DensityUtil.dip2px(
                    getContext(), 30.0F))) {
                animator = ValueAnimator.ofInt(new int[]{drawView.getDragHeight(), 0});
                restoring = true;
            } else {
                animator = ValueAnimator.ofInt(new int[]{drawView.getDragHeight(), DensityUtil.getScreenSize()[1]});
                restoring = false;
            }
        } else {
            if (drawView.getDragHeight() < (DensityUtil
                    .getScreenSize()[1] / 4)) {
                animator = ValueAnimator.ofInt(new int[]{drawView.getDragHeight(), 0});
                restoring = true;
            } else {
                animator = ValueAnimator.ofInt(new int[]{drawView.getDragHeight(), DensityUtil.getScreenSize()[1]});
                restoring = false;
            }
        }

        // Duration is 150 ms, or 210 ms when DeviceUtil asks for long animations.
        int t = 150;
        if (DeviceUtil.useLongAnimation(TopMenuMainLayout.this)) {
            t = 210;
        }
        animator.setDuration(t);
        // Build.VERSION.SDK is a string, hence parseInt. Below API 14 the animator is never
        // started, and the end state its listener would have reached is applied here instead.
        if (Integer.parseInt(Build.VERSION.SDK) >= 14) {
            animator.start();
        } else {
            if (restoring) {
                drawView.setMenuHeight(0);
                drawView.setDragHeight(0);
                resetState();
            } else {
                drawView.setDragHeight(DensityUtil
                        .getScreenSize()[1]);
                contentLayout.onOpened(open);
                HiAnalytics.submitEvent(getContext(), 65000303, "2");
            }
        }

        animator.addUpdateListener(new SlideEndListener(this, open));

        return restoring;
    }

    /**
     * 折叠状态到收起状态
     */
    public void collapse() {
        // onCollapse is called right after the closing animation starts, not when it ends.
        restorePosition(true);
        drawView.onCollapse();
    }

    public void restorePosition(boolean show) {
        if (animator != null) {
            animator.cancel();
        }

        // Without animation, the heights are set to 1 at once, and HideLayoutRunnable sets them to
        // 0 and resets state 500 ms later.
        if (!show) {
            drawView.setDragHeight(1);
            drawView.setMenuHeight(1);
            handler.postDelayed(new HideLayoutRunnable(this), 500);
        } else {
            // This start value comes from getScreenHeight, while the other animations use
            // getScreenSize()[1]; the run ends at 0, where SlideUpdateListener resets the state.
            animator = ValueAnimator.ofInt(new int[]{DensityUtil.getScreenHeight(getContext()), 0});
            int t = 150;
            if (DeviceUtil.useLongAnimation(TopMenuMainLayout.this)) {
                t = 210;
            }
            animator.setDuration(t);
            if (Integer.parseInt(Build.VERSION.SDK) >= 14) {
                animator.start();
            } else {
                drawView.setMenuHeight(0);
                drawView.setDragHeight(0);
                resetState();
            }
            animator.addUpdateListener(new SlideUpdateListener(this));
        }
    }

    public void expandToBottom() {
        if (animator != null) {
            animator.cancel();
        }

        animator = ValueAnimator.ofInt(new int[]{0, DensityUtil.getScreenSize()[1]});
        int t = 150;
        if (DeviceUtil.useLongAnimation(TopMenuMainLayout.this)) {
            t = 210;
        }
        animator.setDuration(t);
        if (Integer.parseInt(Build.VERSION.SDK) >= 14) {
            animator.start();
        } else {
            setClipHeight(DensityUtil.getScreenSize()[1]);
            contentLayout.onOpened(false);
        }
        animator.addUpdateListener(new MainLayoutSlideListener(this));
    }

    public void prepareContent() {
        if (pendingReset) {
            contentLayout.loadContent();
            pendingReset = false;
        }
    }

    /**
     * Loads the content if needed, sets the menu height to the full screen height, then animates
     * the clip open from 0.
     */
    public void open() {
        if (pendingReset) {
            contentLayout.loadContent();
            pendingReset = false;
        }
        drawView.setMenuHeight(DensityUtil.getScreenSize()[1]);
        onInitialized();
        expandToBottom();
    }

    public void resetState() {
        pendingReset = true;
        contentLayout.resetContent();

        // Each launcher accessor is checked for null first, and restore() runs only while the
        // restore state reports a pending restore.
        if (AppEnvironment.getLauncher() != null && AppEnvironment.getLauncher().restoreTarget != null
                && AppEnvironment.getLauncher().getRestoreState() != null
                && AppEnvironment.getLauncher().getRestoreState().isPending()) {
            AppEnvironment.getLauncher().restoreTarget.restore();
        }
    }

}
