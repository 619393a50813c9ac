/*
 * A ScrollView with the three standard constructors plus isAtBottom, which MainScrollView inherits
 * to satisfy TopScrollable.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** 详情页内的滚动区 */
public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 是否已滚到底（或内容不满一屏） */
    public boolean isAtBottom() {
        // Example: scrollY 400 plus height 600 reaches a child 1000 high, so this is the bottom;
        // having no child also counts as the bottom.
        return getChildCount() == 0 || getScrollY() + getHeight() >= getChildAt(0).getHeight();
    }
}
