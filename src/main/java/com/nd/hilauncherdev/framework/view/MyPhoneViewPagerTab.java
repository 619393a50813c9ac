/*
 * The bar's left edge lives in barLeft and is set from two sources. setCurrentTab places it
 * exactly on a tab, and onPagerScrolled scales it from the pager's scroll. The pager must forward
 * its scroll and scroll-finished events for the bar and highlight to move. A tap picks the tab
 * under the finger, highlights it and asks the pager to scroll there.
 */
package com.nd.hilauncherdev.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tab strip of a pager: the titles side by side, the current one highlighted, and a bar under
 * them that follows the pager's scroll. A tap on a title scrolls the pager to that page.
 */
public class MyPhoneViewPagerTab extends View {
    private static final int TEXT_COLOR = Color.parseColor("#757575");
    private static final int CURRENT_COLOR = Color.parseColor("#1E88E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private String[] titles = new String[0];
    private MyPhoneViewPager viewPager;
    private int currentTab;
    /**
     * Pixel x of the bar's left edge; the bar is always one tab wide.
     */
    private int barLeft;

    public MyPhoneViewPagerTab(Context context) {
        this(context, null);
    }

    public MyPhoneViewPagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar height and text size are given in dp and turned into pixels once here, using the
        // screen density.
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 3 * density;
        paint.setTextSize(15 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    public void setViewPager(MyPhoneViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
        barLeft = tab * tabWidth();
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private int tabWidth() {
        // With no titles, the whole width counts as one tab, so the divisions below never divide
        // by a zero title count. For example, 720 px over 3 titles gives 240.
        return titles.length == 0 ? getWidth() : getWidth() / titles.length;
    }

    /** Moves the bar as far across the tabs as the pager has scrolled across its pages. */
    public void onPagerScrolled(int scrollX) {
        // Uses the pager's width once it has been laid out, otherwise this strip's own width. When
        // both are 0 the bar stays where it is.
        int pageWidth = viewPager != null && viewPager.getWidth() > 0 ? viewPager.getWidth() : getWidth();
        if (pageWidth > 0) {
            // The cast to long keeps the product from overflowing an int. For example, scrollX 960
            // with 240 px tabs and 480 px pages gives 480, the start of the third tab.
            barLeft = (int) ((long) scrollX * tabWidth() / pageWidth);
            invalidate();
        }
    }

    public void onScrollFinished() {
        if (viewPager != null) {
            // Snaps the bar and highlight onto the page the pager reports, dropping any rounding
            // left by the scaled scroll.
            setCurrentTab(viewPager.getCurrentPage());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release acts, and only when there are titles and the strip has a width. Every
        // touch event is still consumed by returning true.
        if (event.getAction() == MotionEvent.ACTION_UP && titles.length > 0 && getWidth() > 0) {
            // The min keeps a release at or past the right edge on the last tab. For example, a
            // 721 px strip with 3 titles has 240 px tabs, so x 720 gives 3, which is clamped to 2.
            int tab = Math.min(titles.length - 1, (int) event.getX() / tabWidth());
            setCurrentTab(tab);
            if (viewPager != null) {
                viewPager.scrollToPage(tab);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = tabWidth();
        // Ascent is negative, so height minus ascent minus descent, halved, gives the baseline
        // that centres the glyphs vertically.
        float baseline = (getHeight() - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < titles.length; i++) {
            paint.setColor(i == currentTab ? CURRENT_COLOR : TEXT_COLOR);
            canvas.drawText(titles[i], width * i + width / 2f, baseline, paint);
        }
        // The bar always uses the highlight colour and is drawn barHeight tall along the bottom
        // edge.
        paint.setColor(CURRENT_COLOR);
        canvas.drawRect(barLeft, getHeight() - barHeight, barLeft + width, getHeight(), paint);
    }
}
