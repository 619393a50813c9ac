/*
 * A GridView that measures itself tall enough for every row so it can sit expanded inside a scroll
 * view.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 最常搜索的列表区域
 *
 */
public class PopularGridView extends GridView {

    public PopularGridView(Context context) {
        super(context);
    }

    public PopularGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopularGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with the largest size a MeasureSpec can hold (its top two bits carry the mode)
        // lets the grid report its full content height instead of scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
