/*
 * Draws an analog clock from themed drawables: a dial plus hour and minute hands rotated about the
 * view centre. While attached, the view listens for time-tick, time-change and timezone broadcasts
 * through a receiver that runs on its own handler, and it also listens for theme changes.
 * Attaching recomputes the hand angles through updateTime. Applying a theme replaces all three
 * drawables and the preferred dial size. Size, time and theme changes set boundsDirty, so the next
 * draw recentres every drawable. A click launches whatever component the package resolver returns
 * for its alarm-clock key.
 */
package com.nd.hilauncherdev.widget.analogclock;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.theme.mapping.AppPackageResolver;
import com.nd.hilauncherdev.theme.observer.ThemeChangeNotifier;
import com.nd.hilauncherdev.theme.observer.ThemeChangeListener;
import com.nd.hilauncherdev.theme.ThemeManager;

public class AnalogClock extends View implements View.OnClickListener, ThemeChangeListener {

    /**
     * Created again on each attach, and updateTime reads it, so updateTime needs an attach to have
     * happened first.
     */
    Time time;

    /**
     * Minutes past the hour including the seconds fraction, in the range 0 to just under 60; for
     * example, 12:30:30 gives 30.5.
     */
    private float minuteValue;

    /**
     * Hour of day plus the minute fraction, in the range 0 to just under 24; 12:30:30 gives 12 +
     * 30.5/60 ≈ 12.508. dispatchDraw divides it by 12, so afternoon hours pass a full turn and
     * land on the same angle as the morning hour.
     */
    private float hourValue;

    private Drawable dial;

    /**
     * Preferred size used only by onMeasure; setDialDrawable derives it from screen density, not
     * from the dial's intrinsic size.
     */
    private int dialWidth;
    private int dialHeight;

    private Drawable hourHand;
    private Drawable minuteHand;

    /**
     * Set when the size, time or theme changes; dispatchDraw consumes it and recomputes drawable
     * bounds only on that pass.
     */
    private boolean boundsDirty;

    /**
     * Keeps the receiver and theme listener from being registered twice, and keeps detach from
     * unregistering something that was never registered.
     */
    private boolean registered;
    /**
     * Created on the thread that constructs the view; broadcasts for timeReceiver are delivered on
     * that thread's looper.
     */
    private final Handler handler = new Handler();
    private final BroadcastReceiver timeReceiver = new TimeReceiver(this);

    public AnalogClock(Context context) {
        this(context, null);
    }

    public AnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loads the drawables during construction, so dial is set before the first measure or draw
        // reads it.
        applyTheme();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!registered) {
            registered = true;

            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

            // Passing the handler makes onReceive run on the handler's thread; the null permission
            // means senders need no permission.
            getContext().registerReceiver(timeReceiver, filter, null, handler);

            ThemeChangeNotifier.getInstance().addListener(this);
        }

        // Computing the angles right away lets the first draw show the current time instead of the
        // zero defaults.
        time = new Time();
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (registered) {
            getContext().unregisterReceiver(timeReceiver);
            ThemeChangeNotifier.getInstance().removeListener(this);
            registered = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        float factor;
        float widthFactor = 1.0f;
        float heightFactor = 1.0f;

        // Only shrinks, never enlarges: a bounded spec smaller than the preferred size scales it
        // down. For example, a preferred width of 219 with at most 150 available gives widthFactor
        // ≈ 0.685.
        if (widthMode != MeasureSpec.UNSPECIFIED && widthSize < dialWidth) {
            widthFactor = (float) widthSize / dialWidth;
        }

        if (heightMode != MeasureSpec.UNSPECIFIED && heightSize < dialHeight) {
            heightFactor = (float) heightSize / dialHeight;
        }

        // Applying the smaller factor to both axes keeps the aspect ratio; factors 0.685 and 1.0
        // give about 150x150 for a 219x219 dial.
        factor = Math.min(widthFactor, heightFactor);

        // resolveSize then clamps each scaled size to what the spec allows.
        setMeasuredDimension(resolveSize((int) (dialWidth * factor), widthMeasureSpec),
                resolveSize((int) (dialHeight * factor), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsDirty = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        float factor = 1.0f;

        // The flag is read and cleared once so that all three drawables recompute their bounds in
        // this same pass.
        final boolean changed = boundsDirty;
        if (changed) {
            boundsDirty = false;
        }

        final int availableWidth = getRight() - getLeft();
        final int availableHeight = getBottom() - getTop();

        final int x = availableWidth / 2;
        final int y = availableHeight / 2;

        final Drawable dial = this.dial;
        int w = dial.getIntrinsicWidth();
        int h = dial.getIntrinsicHeight();

        boolean scaled = false;
        // When the view is smaller than the dial's intrinsic size, the whole canvas is scaled
        // about the centre by the smaller ratio, and the hands scale with it. For example, a
        // 150x200 view with a 219x219 dial scales by 150/219 ≈ 0.685.
        if (availableWidth < w || availableHeight < h) {
            scaled = true;
            factor = Math.min((float) availableWidth / w, (float) availableHeight / h);
            canvas.save();
            canvas.scale(factor, factor, x, y);
        }

        if (changed) {
            // Bounds are centred on the view at intrinsic size; w / 2 truncates, so an odd width
            // loses one pixel.
            dial.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        dial.draw(canvas);

        canvas.save();
        // The hour hand turns hourValue/12 of a full circle: 3.0 gives 90 degrees, and 15.0 gives
        // 450, which matches 90.
        canvas.rotate(hourValue / 12.0f * 360.0f, x, y);
        final Drawable hourHand = this.hourHand;
        if (changed) {
            w = hourHand.getIntrinsicWidth();
            h = hourHand.getIntrinsicHeight();
            hourHand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        hourHand.draw(canvas);
        // Restoring here removes the hour rotation before the minute hand is drawn.
        canvas.restore();

        canvas.save();
        // The minute hand turns minuteValue/60 of a circle; 30.5 gives 183 degrees.
        canvas.rotate(minuteValue / 60.0f * 360.0f, x, y);

        final Drawable minuteHand = this.minuteHand;
        if (changed) {
            w = minuteHand.getIntrinsicWidth();
            h = minuteHand.getIntrinsicHeight();
            minuteHand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        minuteHand.draw(canvas);
        canvas.restore();

        // Matches the save made for scaling, so the canvas returns to its state before this method
        // drew.
        if (scaled) {
            canvas.restore();
        }
    }

    /**
     * Converts the wall clock into fractional hand positions and marks bounds dirty. It does not
     * invalidate, so a redraw depends on the caller.
     */
    final void updateTime() {
        time.setToNow();

        int hour = time.hour;

        minuteValue = time.minute + time.second / 60.0f;
        hourValue = hour + minuteValue / 60.0f;

        boundsDirty = true;
    }

    /**
     * Also sets the preferred size to 219 scaled by density / 1.5: density 1.5 gives 219, and
     * density 3.0 gives 438.
     */
    public void setDialDrawable(Drawable dialDrawable) {
        dial = dialDrawable;
        float scale = DensityUtil.getDensity() / 1.5f;
        dialWidth = (int) (219.0f * scale);
        dialHeight = (int) (scale * 219.0f);
    }

    /**
     * Bounds are not reset here; applyTheme sets boundsDirty after calling the setters.
     */
    public void setHourHandDrawable(Drawable handDrawable) {
        hourHand = handDrawable;
    }

    public void setMinuteHandDrawable(Drawable handDrawable) {
        minuteHand = handDrawable;
    }

    @Override
    public void applyTheme() {
        setDialDrawable(ThemeManager.getInstance().getDrawable("clock_dial"));
        setHourHandDrawable(ThemeManager.getInstance().getDrawable("clock_hour"));
        setMinuteHandDrawable(ThemeManager.getInstance().getDrawable("clock_minute"));
        // New drawables need bounds before drawing, so the flag is set before invalidate triggers
        // the redraw.
        boundsDirty = true;
        invalidate();
    }

    @Override
    public void onClick(View view) {
        // The resolver returns a two-element package and class pair; when it returns null, the
        // click is ignored.
        String[] componentname = AppPackageResolver.getInstance().resolveComponent("com.android.alarmclock|com.android.alarmclock.alarmclock");
        if (componentname != null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(componentname[0], componentname[1]));
            // NEW_TASK is required when startActivity is called from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            getContext().startActivity(intent);
        }
    }
}
