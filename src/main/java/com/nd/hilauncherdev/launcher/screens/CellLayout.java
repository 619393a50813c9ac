/*
 * Lays out one screen as a countX by countY grid. Each child carries its cell and span in
 * LayoutParams. onMeasure sizes each child to its span times the cell size, and onLayout places it
 * at its cell's top-left corner. getViewAt maps a cell back to the child covering it.
 */
package com.nd.hilauncherdev.launcher.screens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nd.hilauncherdev.launcher.LauncherLayoutUtil;

/**
 * 桌面的一屏：按格子排放图标
 */
public class CellLayout extends ViewGroup {
    private final int countX;
    private final int countY;

    public CellLayout(Context context) {
        super(context);
        // The column count comes from LauncherLayoutUtil for this context; the row count is fixed.
        countX = LauncherLayoutUtil.getColumns(context);
        countY = LauncherLayoutUtil.ROWS;
    }

    public void addItem(View view, int cellX, int cellY, int spanX, int spanY) {
        addView(view, new LayoutParams(cellX, cellY, spanX, spanY));
    }

    /** 占住(x, y)格的View，没有时为null */
    public View getViewAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Ranges are half-open: an item at cellX 1 with spanX 2 covers x 1 and 2 but not 3;
            // when spans overlap, the earliest added child wins.
            if (x >= lp.cellX && x < lp.cellX + lp.spanX && y >= lp.cellY && y < lp.cellY + lp.spanY) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division drops the remainder: width 1080 over 5 columns gives 216 per cell,
        // while 1081 leaves 1 pixel unused.
        int cellWidth = width / countX;
        int cellHeight = height / countY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Each child gets exactly its span in whole cells, so a 2x1 item with 216 x 300 cells
            // measures 432 x 300.
            child.measure(MeasureSpec.makeMeasureSpec(lp.spanX * cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.spanY * cellHeight, MeasureSpec.EXACTLY));
        }
        // Takes the full size offered, whatever the spec mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / countX;
        int cellHeight = (b - t) / countY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Position comes from the cell index times the cell size, and size from the measured
            // size set in onMeasure.
            int left = lp.cellX * cellWidth;
            int top = lp.cellY * cellHeight;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * Fixed cell coordinates and spans; the MATCH_PARENT values passed up are not read by this
     * layout's measuring.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public final int cellX;
        public final int cellY;
        public final int spanX;
        public final int spanY;

        public LayoutParams(int cellX, int cellY, int spanX, int spanY) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }
}
