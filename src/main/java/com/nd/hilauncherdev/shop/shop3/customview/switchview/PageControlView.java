/*
 * Draws pageCount dots in a centered row and darkens the dot at currentPage; both setters
 * invalidate so the view redraws. A count of 0 draws nothing, and an out-of-range page leaves
 * every dot light.
 */
package com.nd.hilauncherdev.shop.shop3.customview.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** 预览图的页码点：当前页为深色 */
public class PageControlView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        // Dots have radius height/4 and centres 4 radii apart, and left is the first centre.
        // Example: width 100, height 8 and 3 pages give radius 2, a row span of 20, left 42, and
        // centres 42, 50 and 58.
        float left = (getWidth() - (pageCount * 2 - 1) * radius * 2) / 2 + radius;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(left + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
