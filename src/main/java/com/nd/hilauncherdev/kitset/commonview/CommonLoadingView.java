/*
 * Draws a looping loading animation of colored balls that move around a circle path. startLoading
 * calls startStep(0). Each step builds a fresh ValueAnimator whose StepEndListener leads to
 * onStepEnd, and onStepEnd chains to the next step while loading stays true. There is one step per
 * docking point, plus a final whole-turn step. The update listeners receive this view together
 * with a target angle or a per-ball spacing, and onDraw paints dotPoints in colors taken in turn
 * from ballColors.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.nd.android.launcher91.R;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Loading animation: balls on a circle path hop together from one docking point to the next
 * (angles in degrees, 0 at the top, growing clockwise), trailing each other by spreadDistance,
 * and after the last docking point run one whole turn, leaving the start one after another.
 */
public class CommonLoadingView extends View {
    private static final int[] DEFAULT_COLORS = {
            Color.parseColor("#4285F4"), Color.parseColor("#EA4335"),
            Color.parseColor("#FBBC05"), Color.parseColor("#34A853")};
    private static final int ROTATE_DURATION = 1200;

    int dotCount = 4;
    PointF[] dotPoints;
    /** The docking points' angles. */
    float[] startPositions = {0f, 90f, 180f, 270f};
    /** Angle between the lead ball and the last one while they move. */
    float spreadDistance = 45f;
    /** 1 clockwise, -1 counter-clockwise. */
    int direction = 1;
    /** Where the whole turn starts, with the balls docked ("BERTH") until they spread ("DISPERSE"). */
    float startAngle;
    String state = "BERTH";
    boolean loading;

    private int[] ballColors = DEFAULT_COLORS;
    private float ballRadius;
    private float pathRadius;
    private int[] dockingDurations = {600};
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ballRadius = 3 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            loadAttributes(context, attrs);
        }
        // dotPoints is sized after loadAttributes, so a ball count from XML takes effect. Every
        // slot gets a point, so onDraw never meets null.
        dotPoints = new PointF[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dotPoints[i] = new PointF();
        }
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonLoadingView);
        int colors = array.getResourceId(R.styleable.CommonLoadingView_anim_ballColors, 0);
        if (colors != 0) {
            ballColors = getResources().getIntArray(colors);
        }
        // There are at least two balls, which keeps the dotCount - 1 divisor of the whole-turn
        // step above zero.
        dotCount = Math.max(2, array.getInt(R.styleable.CommonLoadingView_anim_ballTotal, dotCount));
        ballRadius = array.getDimension(R.styleable.CommonLoadingView_anim_ballRadius, ballRadius);
        int points = array.getResourceId(R.styleable.CommonLoadingView_anim_dockingPoints, 0);
        if (points != 0) {
            int[] angles = getResources().getIntArray(points);
            startPositions = new float[angles.length];
            for (int i = 0; i < angles.length; i++) {
                startPositions[i] = angles[i];
            }
        }
        int durations = array.getResourceId(R.styleable.CommonLoadingView_anim_dockingDurations, 0);
        if (durations != 0) {
            dockingDurations = getResources().getIntArray(durations);
        }
        // Any negative value means counter-clockwise; zero and positive values mean clockwise.
        direction = array.getInt(R.styleable.CommonLoadingView_anim_direction, direction) < 0 ? -1 : 1;
        pathRadius = array.getDimension(R.styleable.CommonLoadingView_anim_pathCircleRadius, 0);
        String name = array.getString(R.styleable.CommonLoadingView_anim_interpolator);
        if (name != null) {
            try {
                // The named class needs a public no-argument constructor; if loading it fails for
                // any reason, the default interpolator stays.
                interpolator = (Interpolator) Class.forName(name).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // While idle, every ball is parked on the first docking point. The points are recomputed
        // here because pointAt depends on the new width and height. During loading, the points are
        // left to the running step.
        if (!loading) {
            for (int i = 0; i < dotCount; i++) {
                dotPoints[i] = pointAt(startPositions[0]);
            }
        }
    }

    /** The point at this angle on the path circle. */
    PointF pointAt(float angle) {
        // With no radius set in XML, the path fits the smaller side minus one ball radius, so the
        // balls stay inside the view. For example, a 100x100 view with ballRadius 6 gives a radius
        // of 44: angle 0 gives (50, 6) and angle 90 gives (94, 50).
        float radius = pathRadius > 0 ? pathRadius : Math.min(getWidth(), getHeight()) / 2f - ballRadius;
        double radian = Math.toRadians(angle);
        return new PointF(getWidth() / 2f + (float) (radius * Math.sin(radian)),
                getHeight() / 2f - (float) (radius * Math.cos(radian)));
    }

    public void startLoading() {
        if (!loading) {
            loading = true;
            startStep(0);
        }
    }

    public void stopLoading() {
        // loading is cleared first, so any later onStepEnd call finds it false and starts no new
        // step.
        loading = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Steps 0 to n-1 move the balls from docking point i to the next one (the last back to the
     * first, a turn further on); step n is the whole turn.
     */
    private void startStep(int index) {
        int total = startPositions.length;
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        if (index < total) {
            // With docking points {0, 90, 180, 270} and direction 1, step 0 targets 90 and step 3
            // targets 0 + 360 = 360. The last move therefore ends one full turn past the first
            // point.
            float target = index + 1 < total ? startPositions[index + 1] : startPositions[0] + direction * 360;
            animator.addUpdateListener(new DotPositionUpdater(this, target, index));
            // Durations repeat when there are fewer of them than docking points; the default
            // single 600 ms value serves every step.
            animator.setDuration(dockingDurations[index % dockingDurations.length]);
        } else {
            startAngle = startPositions[0];
            state = "BERTH";
            // The per-ball spacing is spreadDistance divided among the gaps between balls: 45 / (4
            // - 1) = 15 degrees with the defaults.
            animator.addUpdateListener(new RotateUpdateListener(this, spreadDistance / (dotCount - 1)));
            animator.setDuration(ROTATE_DURATION);
        }
        animator.addListener(new StepEndListener(this, index));
        animator.setInterpolator(interpolator);
        animator.start();
    }

    void onStepEnd(int index) {
        if (loading) {
            // The step index counts from 0 to startPositions.length and then wraps. With four
            // docking points the order is 0, 1, 2, 3, 4 (the whole turn), then 0 again.
            startStep((index + 1) % (startPositions.length + 1));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < dotCount; i++) {
            // Colors repeat by index, so with four colors a fifth ball takes the first color.
            paint.setColor(ballColors[i % ballColors.length]);
            canvas.drawCircle(dotPoints[i].x, dotPoints[i].y, ballRadius, paint);
        }
    }
}
