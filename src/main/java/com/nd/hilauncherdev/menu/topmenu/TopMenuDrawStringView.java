/*
 * Shows a rotating text strip at the top of the desktop and a pull-down menu window beneath it,
 * both as panel windows attached to the token given to show. The constructor builds the strip
 * view, its tip overlay and the menu layout. show adds the strip window and a menu window of
 * height zero, hideMenu removes both, and the shown flag keeps these calls balanced. While the
 * menu is dragged, setDragHeight loads the menu content, fades the tip the first time and clips
 * the menu, and setMenuHeight resizes the menu window. Text and width come from TopMenuTextDrawer,
 * so the strip sizes itself to the current text.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 桌面顶部的滚动文字条。下拉打开顶部菜单（TopMenuMainLayout，在自己的窗口里），长按可关闭顶部菜单。
 * 两个窗口都是桌面窗口上的应用面板
 */
public class TopMenuDrawStringView extends View {
    boolean idle = true;
    boolean touching;
    boolean longPressed;
    float currentY;
    float downY;
    long lastTouchTime;
    TopMenuMainLayout mainLayout;
    /** 菜单窗口的参数，高度0时收起 */
    WindowManager.LayoutParams windowParams;
    WindowManager windowManager;
    Handler refreshHandler = new RefreshHandler(this);
    /** 下拉提示，第一次拉开菜单时渐隐 */
    View tipView;
    TopMenuTextDrawer textDrawer;

    /**
     * Last height passed to setDragHeight; zero means the menu is fully clipped.
     */
    private int dragHeight;
    /**
     * Holds this view with the tip on top of it; this container, not the view itself, is the
     * content of the strip window.
     */
    private final FrameLayout stripLayout;
    /**
     * True between a successful show and hideMenu; it stops the windows being added twice or
     * removed when absent, and setMenuHeight does nothing until it is set.
     */
    private boolean shown;
    /**
     * Cleared by the first fade, so the tip animation runs only once per instance.
     */
    private boolean tipPending = true;

    public TopMenuDrawStringView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        textDrawer = new TopMenuTextDrawer(this);
        mainLayout = new TopMenuMainLayout(context, this);
        setOnTouchListener(new TopMenuTouchListener(this));

        stripLayout = new FrameLayout(context);
        stripLayout.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView tip = new TextView(context);
        tip.setText(R.string.topmenu_tip);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(Color.parseColor("#cc1e88e5"));
        tip.setGravity(Gravity.CENTER);
        // The tip is added after this view, so it draws above the text until it has faded.
        tipView = tip;
        stripLayout.addView(tipView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** 在桌面窗口（token）上显示文字条与收起的菜单窗口 */
    public void show(IBinder token) {
        // A null token would leave the windows nothing to attach to, so nothing is shown and shown
        // stays false.
        if (shown || token == null) {
            return;
        }
        WindowManager.LayoutParams stripParams = params(token, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        stripParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The strip height is fixed at 24dp, and its width follows the content.
        stripParams.height = DensityUtil.dipToPx(getContext(), 24);
        windowManager.addView(stripLayout, stripParams);
        windowParams = params(token, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        // The menu window starts at height zero and stays invisible until setMenuHeight gives it
        // room.
        windowParams.height = 0;
        windowManager.addView(mainLayout, windowParams);
        shown = true;
    }

    /**
     * Both windows share these settings: never focusable, so they don't take key focus,
     * translucent, pinned top-centre and full width unless the caller changes it.
     */
    private static WindowManager.LayoutParams params(IBinder token, int type) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.token = token;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        return params;
    }

    public int getDragHeight() {
        return dragHeight;
    }

    /** 菜单显示出来的高度（裁剪），拉开时先加载内容 */
    public void setDragHeight(int height) {
        dragHeight = height;
        // Any positive height means the menu is being pulled open; prepareContent runs on every
        // such drag step, while the tip fade runs only on the first.
        if (height > 0) {
            mainLayout.prepareContent();
            hideTip();
        }
        // The clip is applied for zero too, so dragging back hides the content.
        mainLayout.setClipHeight(height);
    }

    /** 提示渐隐，之后开始轮换文字 */
    private void hideTip() {
        if (tipPending) {
            tipPending = false;
            // Fades the tip from opaque to transparent over 300 ms; both listeners get this view.
            ObjectAnimator fade = ObjectAnimator.ofFloat(tipView, "alpha", 1f, 0f).setDuration(300);
            fade.addListener(new HideOnEndListener(this));
            fade.addListener(new DelayedRefreshListener(this));
            fade.start();
        }
    }

    /** 菜单窗口的高度 */
    public void setMenuHeight(int height) {
        if (!shown) {
            return;
        }
        // windowParams exists only after show, which is why the shown check must come first.
        windowParams.height = height;
        windowManager.updateViewLayout(mainLayout, windowParams);
    }

    public void onCollapse() {
        idle = true;
        invalidate();
    }

    /** 长按：询问是否关闭顶部菜单 */
    public void onLongPressed() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.topmenu_close_title)
                .setMessage(R.string.topmenu_close_message)
                .setPositiveButton(R.string.common_button_confirm, new OnConfirmClickListener(this))
                .setNegativeButton(R.string.common_button_cancel, new OnCancelClickListener(this))
                .show();
    }

    /** 移除文字条与菜单窗口 */
    public void hideMenu() {
        // Pending refresh messages with what 0 are dropped even when the windows were never shown.
        refreshHandler.removeMessages(0);
        if (shown) {
            // Windows are removed in the reverse of the order in which show added them.
            windowManager.removeView(mainLayout);
            windowManager.removeView(stripLayout);
            shown = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the text width plus padding, limited by the parent spec; height is whatever the
        // spec allows.
        setMeasuredDimension(resolveSize(textDrawer.getWidth(), widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textDrawer.draw(canvas);
    }
}
