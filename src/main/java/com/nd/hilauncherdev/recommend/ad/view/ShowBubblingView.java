/*
 * Animates rising bubbles. init scales one cloud image to two sizes and starts a BubblingThread
 * once with this view. Each onDraw goes over the bubbles list, drops any bubble that reaches the
 * top or either side, clamps x, moves the rest up by their speed, and draws two images per bubble.
 * It then requests the next frame.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.nd.android.launcher91.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShowBubblingView extends View {

    private Paint paint;
    int width;
    int height;
    /**
     * Raw list of Bubble objects; onDraw updates their positions and removes them from it.
     */
    List bubbles = new ArrayList();// 气泡列表
    Random random = new Random();

    private boolean started = false;
    /**
     * The source image scaled to half its size.
     */
    private Bitmap smallBubbleBitmap = null;// 缩小为1/2的气泡图
    /**
     * The source image scaled to a third of its size; each bubble draws this and the half-size
     * image as a pair.
     */
    private Bitmap largeBubbleBitmap = null;// 缩小为1/3的气泡图
    private List snapshot;

    public ShowBubblingView(Context context) {
        super(context);
        init();
    }

    public ShowBubblingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowBubblingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.popreminder_cloud_item);
        smallBubbleBitmap = Bitmap.createScaledBitmap(bitmap,
                bitmap.getWidth() / 2,
                bitmap.getHeight() / 2,
                false);
        largeBubbleBitmap = Bitmap.createScaledBitmap(bitmap,
                bitmap.getWidth() / 3,
                bitmap.getHeight() / 3,
                false);
        paint = new Paint();
        startThread();
    }

    private void startThread() {
        // started prevents a second thread from being started for this view.
        if (!started) {
            started = true;
            Thread thread = new BubblingThread(ShowBubblingView.this);
            thread.start();
        }
    }

    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
            | Paint.FILTER_BITMAP_FLAG);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // setColor leaves alpha at 0 and setAlpha then sets it to 100 of 255, so the bitmaps draw
        // at about 39% opacity.
        paint.reset();
        paint.setColor(0x669999);
        paint.setAlpha(100);
        // Iterating over a copy lets the loop remove entries from bubbles without breaking the
        // iteration.
        snapshot = new ArrayList(bubbles);
        for (Bubble bubble : (List<Bubble>) snapshot) {
            // A bubble is removed when its next step would put y at or below 0, or when its
            // horizontal extent touches either side of the width taken from onMeasure.
            if (bubble.getY() - bubble.getSpeedY() <= 0) {// 到达顶部则移除
                bubbles.remove(bubble);
                continue;
            }
            if (bubble.getX() - bubble.getRadius() <= 0) {
                bubbles.remove(bubble);
                continue;
            }
            if (bubble.getX() + bubble.getRadius() >= width) {
                bubbles.remove(bubble);
                continue;
            }
            int index = bubbles.indexOf(bubble);
            // The test uses x + offsetX, but only a clamped x is written back. With width 300,
            // radius 10, x 285 and offset 8, 293 ≥ 290, so x becomes 290.
            if (bubble.getX() + bubble.getOffsetX() <= bubble.getRadius()) {// 向左偏
                bubble.setX(bubble.getRadius());
            } else if (bubble.getX() + bubble.getOffsetX() >= width - bubble.getRadius()) {// 向右偏
                bubble.setX(width - bubble.getRadius());
            } else {
                bubble.setX(bubble.getX());
            }
            // Moves up by speedY pixels per drawn frame.
            bubble.setY(bubble.getY() - bubble.getSpeedY());
            bubble.setRadius(bubble.getRadius());
            bubbles.set(index, bubble);
            canvas.drawBitmap(smallBubbleBitmap, (int) bubble.getX(), (int) bubble.getY(), paint);
            // The second image sits two small-image widths to the right and two large-image
            // heights above. A 20 px small width and a 10 px large height put it at (x + 40, y −
            // 20).
            canvas.drawBitmap(largeBubbleBitmap, (int) bubble.getX() + smallBubbleBitmap.getWidth() * 2, (int) bubble.getY() - largeBubbleBitmap.getHeight() * 2, paint);
        }
        // Requesting another draw at the end keeps the bubbles moving for as long as the view
        // keeps drawing.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getMeasuredWidth()/getMeasuredHeight() return the size just set by super.onMeasure,
        // which is available before the first layout.
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
    }

}
