/*
 * A single View that draws a list of text records plus a trailing clear item, with no child views.
 * setRecords stores the list and requests layout. onMeasure sizes the view from the record count,
 * and onLayout builds one PopularWordItem per record and one for the clear item. onDraw paints the
 * background and those items. onTouchEvent hit-tests the same items on a tap, sending a record to
 * the listener or opening a confirmation dialog for clearing. reportClick reports the click by
 * scene.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.android.launcher91.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.nd.hilauncherdev.framework.DialogUtil;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.launcher.search.manager.ScanRecordManager;
import com.nd.hilauncherdev.launcher.search.model.PopularWordItem;

import java.util.List;

public class PopularScanRecordView extends View {

    private Context context;
    /**
     * Set by setRecords and called when a record row is tapped.
     */
    PopularWordsActionListener listener;

    /**
     * Elements are cast to String in onLayout when the row items are built.
     */
    private List records;
    /**
     * One slot per record plus a last slot for the clear item; entries stay null until onLayout
     * fills them.
     */
    private PopularWordItem itemViews[];

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private int scene;

    private Drawable background;
    private float touchSlop;    //触摸滑动误差
    private float tapTimeout;    //点击超时时间
    /**
     * Height of each record row; it also sets the row spacing used in onLayout and onDraw.
     */
    private float itemHeightDp = 45;
    /**
     * Extra height reserved for the clear item below the rows.
     */
    private float headerHeightDp = 49;

    /**
     * Position and time of the last ACTION_DOWN, compared on ACTION_UP to decide whether the
     * gesture was a tap.
     */
    private float lastTouchY = -1;
    private float lastTouchTime = 0;

    public PopularScanRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        background = this.context.getResources().getDrawable(R.drawable.popular_scan_record_bg);
        background.setCallback(null);
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setRecords(List records, PopularWordsActionListener listener) {
        // A null or empty list only hides the view; the fields keep any earlier records, listener
        // and items.
        if (records == null || records.size() == 0) {
            setVisibility(GONE);
        } else {
            this.records = records;
            this.listener = listener;
            itemViews = new PopularWordItem[this.records.size() + 1];
            this.setVisibility(VISIBLE);
            // Forces onMeasure and onLayout to run again for the new record count.
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (records == null || records.size() == 0) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else {
            paddingLeft = getPaddingLeft();
            paddingTop = getPaddingTop();
            paddingRight = getPaddingRight();
            paddingBottom = getPaddingBottom();

            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Rows times row height, plus the clear item, padding and 10 dp. For example, with 3
            // records at 2 px per dp: 270 + 98 + 20 = 388 px plus vertical padding.
            int height = records.size()
                    * (DensityUtil.dip2px(getContext(), itemHeightDp))
                    + DensityUtil.dip2px(getContext(), headerHeightDp)
                    + paddingTop + paddingBottom + DensityUtil.dip2px(getContext(), 10);//额外增加10dp

            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        if (records != null && records.size() > 0) {
            // First row spans the padded width and one row height from paddingTop; each item gets
            // its own copy before the rect moves down a row.
            Rect itemRect = new Rect(paddingLeft, paddingTop, getWidth()
                    - paddingRight, paddingTop
                    + DensityUtil.dip2px(getContext(), itemHeightDp));
            for (int i = 0; i < records.size(); i++) {
                itemViews[i] = new PopularWordItem(context, (String) records.get(i), new Rect(itemRect), false);
                itemRect.offset(0,
                        DensityUtil.dip2px(getContext(), itemHeightDp));
                itemRect.left = paddingLeft;
            }
            // The clear item's top is rows times row height without paddingTop, and its bottom
            // adds the clear height plus paddingTop. For example, 3 rows at 90 px give a top of
            // 270 and a bottom of 368 + paddingTop.
            itemRect = new Rect(paddingLeft, DensityUtil.dip2px(getContext(),
                    itemHeightDp)
                    * records.size(), getWidth() - paddingRight,
                    DensityUtil.dip2px(getContext(), itemHeightDp)
                            * records.size()
                            + DensityUtil.dip2px(getContext(), headerHeightDp) + paddingTop);
            itemViews[records.size()] = new PopularWordItem(context, context.getString(R.string.popular_word_scan_record_clear), new Rect(itemRect),
                    true);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (records != null && records.size() > 0) {
            // The background spans the full width from the top edge, ignoring padding, down to the
            // end of the clear item.
            Rect backRect = new Rect(0, 0, getWidth(),
                    DensityUtil.dip2px(getContext(), itemHeightDp)
                            * records.size()
                            + DensityUtil.dip2px(getContext(), headerHeightDp));
            background.setBounds(backRect);
            background.draw(canvas);
            // Runs to size + 1 so the clear item is drawn too; null entries before the first
            // layout are skipped.
            for (int i = 0; i < records.size() + 1; i++) {
                if (itemViews[i] != null) {
                    itemViews[i].draw(canvas);
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getVisibility() != VISIBLE) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        float moment = System.currentTimeMillis();

        Log.i("onLayout", x + " :" + y);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                lastTouchTime = moment;
                // Consuming the down event is what makes this view receive the matching MOVE and
                // UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                Log.i("onLayout", touchSlop + "");
                break;
            case MotionEvent.ACTION_UP:
                if (getVisibility() == View.GONE || itemViews == null || itemViews.length <= 0) {
                    return true;
                }
                // A release counts as a tap only within tapTimeout of the down and with vertical
                // travel under touchSlop. The last index is always the clear item and opens the
                // dialog; any other index goes to the listener and is reported.
                for (int i = 0; i < itemViews.length; i++) {
                    if (itemViews[i] != null && itemViews[i].contains(x, y)) {
                        if (moment - lastTouchTime <= tapTimeout
                                && Math.abs(y - lastTouchY) < touchSlop) {
                            if (i == itemViews.length - 1) {
                                Log.i("onLayout", "remove");
                                showRemoveDialog();
                            } else {
                                Log.i("onLayout", "skip_" + i);
                                listener.onWordSelected(itemViews[i]);
                                reportClick();
                            }
                        }
                    }
                }
                // UP is always consumed here; MOVE and other actions fall through to the default
                // handling.
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void showRemoveDialog() {
        // The confirm button is wired to ClearRecordsDialogClickListener for this view; the other
        // button gets no listener.
        DialogUtil.createDialog(
                context,
                getContext().getText(R.string.nd_tip),
                getContext().getText(R.string.popular_word_remove_warn),
                new ClearRecordsDialogClickListener(PopularScanRecordView.this),
                null).show();
    }

    /**
     * 浏览历史数量上报
     */
    public void reportClick() {
        // Reads the current record count from ScanRecordManager and submits it with the scene's
        // event id pair. Scenes 1 to 4 are reported; any other scene sends nothing.
        int scanRecordCount = ScanRecordManager.getRecordCount();
        switch (scene) {
            case 4:
                BussinessAnalytics.submitClickEvent(context, 45010301, 45010305, scanRecordCount, 12);
                break;
            case 2:
                BussinessAnalytics.submitClickEvent(context, 44010201, 44010205, scanRecordCount, 12);
                break;
            case 1:
                BussinessAnalytics.submitClickEvent(context, 45010201, 45010205, scanRecordCount, 12);
                break;
            case 3:
                BussinessAnalytics.submitClickEvent(context, 45010101, 45010105, scanRecordCount, 12);
                break;
        }
    }
}
