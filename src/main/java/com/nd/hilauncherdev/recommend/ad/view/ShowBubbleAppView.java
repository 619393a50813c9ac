/*
 * Draws an app bubble: a bubble image with a round icon composited behind it and centered text
 * below. The bubble pulses horizontally while idle and wobbles on both axes once expanded.
 * Construction decodes the base image, scales it to 80%, loads a placeholder icon and starts the
 * idle pulse; loadIcon or BubbleIconCallback later swap in the real icon and rebuild the
 * composite. expand and collapse switch between two sets of animators. The idle pulse and the
 * expanded x-wobble share one listener that writes scaleX, so each switch cancels the other
 * animation before starting. onDraw reads scaleX and scaleY, which the listeners write.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.launcher.search.loader.SearchIconLoader;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 显示气泡的view
 */
public class ShowBubbleAppView extends View {

    /**
     * 缩放比例
     */
    private float bitmapScale = 0.8f;

    /**
     * Already scaled by bitmapScale. Its size drives measuring, icon sizing and layout.
     */
    Bitmap baseBitmap = null;// 气泡图片

    /**
     * Holds a bundled placeholder until a real icon is loaded.
     */
    Bitmap iconBitmap = null;// 图标图片

    /**
     * Composite of baseBitmap and roundIconBitmap. It is built lazily in onDraw when null and
     * rebuilt whenever the icon changes.
     */
    Bitmap bubbleBitmap;// 最终显示的气泡图

    /**
     * 文字区域上方留白距离，单位dp
     */
    private int textMarginDp = 3;

    /**
     * 文字大小，单位dp
     */
    private int textSizeDp = 8;

    /**
     * 文本内容
     */
    private String text;

    /**
     * 是否激活
     */
    public boolean expanded = false;

    /**
     * 用来测量文字高度的paint
     */
    private Paint measurePaint;

    /**
     * view 高度（包括气泡+文字）
     */
    private int measuredHeight;

    /**
     * view 宽度（包括气泡+文字）
     */
    private int measuredWidth;

    private Context context;

    Bitmap roundIconBitmap;

    private Rect clipRect;

    /**
     * 当前X轴方向的缩放比例
     */
    float scaleX;

    /**
     * 当前Y轴方向的缩放比例
     */
    float scaleY;

    /**
     * Idle pulse: scaleX runs 1.0 to 1.1 and back, 1 s each way, without end.
     */
    private ValueAnimator bounceAnimator;


    /**
     * Expanded wobble on scaleX, 1.0 to 1.2 over 250 ms each way; it runs alongside
     * expandScaleYAnimator.
     */
    private ValueAnimator expandAnimator;


    /**
     * Expanded wobble on scaleY, 1.1 down to 0.9, in step with expandAnimator.
     */
    private ValueAnimator expandScaleYAnimator;


    /**
     * bounceAnimator and expandAnimator share this one instance.
     */
    private BubbleScaleXListener scaleXListener;


    private BubbleScaleYListener scaleYListener;

    public ShowBubbleAppView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShowBubbleAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The listeners must exist before startBounce, because startBounce registers scaleXListener on
     * the new animator.
     */
    private void init() {
        text = "";
        baseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.popreminder_bg_bubble_center);
        baseBitmap = scaleBitmap(baseBitmap);
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.kitset_pic_ysf_icon);

        scaleXListener = new BubbleScaleXListener(this);
        scaleYListener = new BubbleScaleYListener(this);
        startBounce();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored. The width is 1.5 times the bubble width, leaving a quarter of
        // it free on each side. The height covers the bubble, the margin and two text lines.
        measuredWidth = (int) (getBubbleWidth() * 1.5);
        measuredHeight = getBubbleHeight();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Turns on anti-aliasing and bitmap filtering for every draw of the scaled bitmaps.
     */
    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
            | Paint.FILTER_BITMAP_FLAG);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // An invisible view skips all drawing, including the lazy bitmap building below.
        if (getVisibility() == INVISIBLE) {
            return;
        }
        // Fallback when no icon has been loaded: the placeholder uses radius baseWidth / 2 − 8. A
        // 100 px base gives 42, an 84 px circle, slightly larger than the 80 px that loadIcon
        // produces.
        if (roundIconBitmap == null) {
            roundIconBitmap = circularBitmap(iconBitmap, baseBitmap.getWidth() / 2 - 8);
        }
        if (bubbleBitmap == null) {
            bubbleBitmap = overlayBitmaps(baseBitmap, roundIconBitmap);
        }

        clipRect = new Rect();
        clipRect.set(0, 0, measuredWidth, measuredHeight);
        canvas.save();
        canvas.clipRect(clipRect);
        // Expanded, both axes scale about the top edge, so the vertical wobble stretches downward.
        // Idle, only x scales, about the bitmap's center.
        if (expanded) {
            canvas.save();
            canvas.scale(scaleX, scaleY, bubbleBitmap.getWidth() / 2, 0);
            // The left edge is measuredWidth / 2 − bitmapWidth / 2. With a 100 px bubble that is
            // 75 − 50 = 25 px.
            canvas.drawBitmap(bubbleBitmap, measuredWidth / 2 - bubbleBitmap.getWidth() / 2, 0, null);
            canvas.restore();
        } else {
            canvas.save();
            canvas.scale(scaleX, 1, bubbleBitmap.getWidth() / 2, bubbleBitmap.getHeight() / 2);
            canvas.drawBitmap(bubbleBitmap, measuredWidth / 2 - bubbleBitmap.getWidth() / 2, 0, null);
            canvas.restore();
        }
        // Restoring here removes clipRect, so the text below is not clipped by it.
        canvas.restore();
        canvas.save();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#00e4ff"));
        textPaint.setTextSize(DensityUtil.dipToPx(context, textSizeDp));
        // Text wraps to the bubble bitmap's width and is centered within it. A new paint and
        // layout are built on every frame.
        StaticLayout layout = new StaticLayout(text, textPaint, bubbleBitmap.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        // Shifts right by a quarter of the bubble width, 25 px for a 100 px bubble, which lines
        // the text column up with the bitmap above. It then shifts down past the bubble and the dp
        // margin.
        canvas.translate((int) (getBubbleWidth() * 0.5) / 2, bubbleBitmap.getHeight() + DensityUtil.dipToPx(context, textMarginDp));
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * 获取气泡宽度
     */
    public int getBubbleWidth() {
        return baseBitmap.getWidth();
    }

    /**
     * 获取气泡（包括文字）高度
     */
    public int getBubbleHeight() {
        // For example, a 100 px base, a 6 px margin and 12 px lines give 100 + 6 + 24 = 130.
        return baseBitmap.getHeight() + DensityUtil.dipToPx(context, textMarginDp) + getTextHeight() * 2;
    }

    /**
     * 获取文字区域高度
     */
    private int getTextHeight() {
        // The paint is created once and reused. Ascent is negative, so descent − ascent is the
        // full line height, rounded up.
        if (measurePaint == null) {
            measurePaint = new Paint();
            measurePaint.setTextSize(DensityUtil.dipToPx(context, textSizeDp));
        }
        Paint.FontMetrics fm = measurePaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 设置要显示的文字内容
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 加载图标
     */
    public void loadIcon(String iconUrl) {
        // The icon is requested at twice the final circle diameter, 160×160 for a 100 px base. A
        // non-null result is used now; otherwise BubbleIconCallback applies the icon when it
        // arrives.
        Drawable ico = SearchIconLoader.getInstance().loadIcon(context, iconUrl, new BubbleIconCallback(this),
                baseBitmap.getWidth() * 4 / 5 * 2,
                baseBitmap.getWidth() * 4 / 5 * 2);
        if (ico != null) {
            iconBitmap = ((BitmapDrawable) ico).getBitmap();
            roundIconBitmap = circularBitmap(iconBitmap, (baseBitmap.getWidth() / 2) * 4 / 5);
            bubbleBitmap = overlayBitmaps(baseBitmap, roundIconBitmap);
            invalidate();
        }
    }

    public void startBounce() {
        // Cancel any running pulse first so that two animators never write scaleX through the
        // shared listener.
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            bounceAnimator.cancel();
        }
        bounceAnimator = ValueAnimator.ofFloat(1.0f, 1.1f);
        bounceAnimator.setDuration(1000);
        bounceAnimator.setInterpolator(new DecelerateInterpolator());
        // INFINITE with REVERSE swings the value 1.0 → 1.1 → 1.0 without end, and the decelerate
        // interpolator slows each swing near its end.
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bounceAnimator.addUpdateListener(scaleXListener);
        bounceAnimator.start();
        invalidate();
    }

    /**
     * Clears expanded so that onDraw returns to the idle drawing, stops the expand animators, and
     * restarts the pulse. scaleY keeps its last value but is unused while collapsed.
     */
    public void collapse() {
        expanded = false;
        // Both expand animators are created together in expand, so both are null until the first
        // expand.
        if (expandAnimator != null && expandScaleYAnimator != null) {
            if (expandAnimator.isRunning()) {
                expandAnimator.cancel();
            }
            if (expandScaleYAnimator.isRunning()) {
                expandScaleYAnimator.cancel();
            }
        }
        startBounce();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus while expanded returns the bubble to its idle state.
        if (!hasWindowFocus) {
            if (expanded) {
                collapse();
            }
        }
    }

    public void expand() {
        expanded = true;
        // The pulse must stop because expandAnimator is about to drive scaleX through the same
        // listener.
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            bounceAnimator.cancel();
        }
        expandAnimator = ValueAnimator.ofFloat(1.0f, 1.2f);
        expandAnimator.setDuration(250);
        expandAnimator.setInterpolator(new DecelerateInterpolator());
        expandAnimator.setRepeatCount(ValueAnimator.INFINITE);
        expandAnimator.setRepeatMode(ValueAnimator.REVERSE);
        expandAnimator.addUpdateListener(scaleXListener);
        expandAnimator.start();

        expandScaleYAnimator = ValueAnimator.ofFloat(1.1f, 0.9f);
        expandScaleYAnimator.setDuration(250);
        expandScaleYAnimator.setInterpolator(new DecelerateInterpolator());
        expandScaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        expandScaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        expandScaleYAnimator.addUpdateListener(scaleYListener);
        expandScaleYAnimator.start();
        invalidate();
    }

    /**
     * 将两张图叠加在一起
     */
    public Bitmap overlayBitmaps(Bitmap bmp1, Bitmap bmp2) {
        // The output takes the larger size of the two bitmaps on each axis. A 100 px base with an
        // 80 px icon yields the base's size.
        Bitmap bmOverlay = Bitmap.createBitmap(
                bmp1.getWidth() > bmp2.getWidth() ? bmp1.getWidth() : bmp2.getWidth(),
                bmp1.getHeight() > bmp2.getHeight() ? bmp1.getHeight() : bmp2.getHeight(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // DST_OVER draws the second bitmap behind the pixels already there, so the icon shows only
        // through the base's transparent or translucent parts.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        // Centers bmp2 on bmp1. For example, (100 − 80) / 2 gives a 10 px offset on each axis.
        canvas.drawBitmap(bmp2, bmp1.getWidth() / 2 - bmp2.getWidth() / 2, bmp1.getHeight() / 2 - bmp2.getHeight() / 2, paint);
        return bmOverlay;
    }

    /**
     * 将图片绘制成圆形方法
     *
     * @param bitmap 需要修改的图片
     * @param radius 半径
     * @return 圆形图片
     */
    public Bitmap circularBitmap(Bitmap bitmap, int radius) {
        // The argument is doubled into the output side length, so radius 40 yields an 80×80
        // result.
        radius = radius * 2;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int r = 0;
        // Center-crop to a square on the shorter side. A 120×80 icon keeps the middle 80×80,
        // starting at x = 20.
        if (h > w) {
            r = w;
            int x = 0;
            int y = (h - w) / 2;
            bitmap = Bitmap.createBitmap(bitmap, x, y, r, r);
        } else if (h < w) {
            r = h;
            int x = (w - h) / 2;
            int y = 0;
            bitmap = Bitmap.createBitmap(bitmap, x, y, r, r);
        }
        // Rescale only when the square is not already the target size.
        if (bitmap.getWidth() != radius || bitmap.getHeight() != radius) {
            bitmap = Bitmap.createScaledBitmap(bitmap, radius, radius, true);
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Clear to transparent and draw an opaque circle. SRC_IN then keeps the bitmap's pixels
        // only where the circle was drawn.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    private Bitmap scaleBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // The same factor on both axes keeps the aspect ratio, and the true argument filters the
        // result.
        matrix.postScale(bitmapScale, bitmapScale); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
