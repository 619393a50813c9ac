/*
 * Container for the top menu's content. It wires the list to its loading view and the main layout,
 * and shows or hides the content as the menu opens and closes. The expected order is setMainLayout
 * after inflation, loadContent while the menu is pulled open, onOpened once it is fully open, and
 * resetContent after it closes.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nd.android.launcher91.R;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 顶部菜单的内容（列表），从ndtopmenu_drawer_content加载。拉开时加载，完全打开后渐显
 */
public class TopMenuContentLayout extends FrameLayout {
    View contentView;
    private TopMenuListViewLayout listView;

    public TopMenuContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.topmenu_content);
        listView = (TopMenuListViewLayout) findViewById(R.id.topmenu_list);
        // Children are looked up here, so the other methods only work once inflation has finished.
        listView.loadingView = findViewById(R.id.topmenu_loading);
    }

    public void setMainLayout(TopMenuMainLayout mainLayout) {
        listView.topMenuView = mainLayout;
    }

    /** 收起后：隐藏内容，列表回到加载占位 */
    public void resetContent() {
        // INVISIBLE keeps the layout space and makes the fade condition in onOpened true the next
        // time the menu opens.
        contentView.setVisibility(View.INVISIBLE);
        listView.reset();
    }

    public void loadContent() {
        listView.loadData();
    }

    /** 菜单完全打开：showContent时直接显示内容，否则渐显 */
    public void onOpened(boolean showContent) {
        if (showContent) {
            contentView.setVisibility(View.VISIBLE);
        } else if (contentView.getVisibility() != View.VISIBLE) {
            // Animates alpha from 0 to 1 over 200 ms. This branch never sets VISIBLE itself;
            // ShowContentAnimListener is attached with a reference to this layout.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f).setDuration(200);
            fadeIn.addListener(new ShowContentAnimListener(this));
            fadeIn.start();
        }
    }
}
