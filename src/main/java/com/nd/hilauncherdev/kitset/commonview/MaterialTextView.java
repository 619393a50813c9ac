/*
 * A TextView that draws a touch ripple: a filled circle that grows from the touch point toward the
 * view centre, with an optional shadow circle behind it. A down event sizes the ripple and runs
 * the press animation from 0 to 1. Up, cancel or leaving the view runs the up animation from
 * wherever the press reached, and startFadeoutAnimation later runs from 1 to 0.
 * updateMaterialFrame turns an animator value into radius, centre and alpha fields, and
 * dispatchDraw paints them while drawing is set. The pressed flag orders these phases.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;

public class MaterialTextView extends TextView{

    private static final int DEFAULT_SHADOW_COLOR = Color.parseColor("#C3C3C3");
    private static final int DEFAULT_MATERIAL_COLOR = Color.parseColor("#616161");
    /**
     * One shared instance serves all three phases for every view, and it is also the fallback when
     * a named interpolator cannot be created.
     */
    private static final Interpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private Context context;

    private Paint paint;
    private Camera camera;

    private PointF center;
    private PointF currentCenter;
    private RectF bounds;
    private PointF touchPoint;

    /**
     * The animator for the current phase; each new phase replaces the reference, so only the
     * latest animator can be ended from here.
     */
    private ValueAnimator animator;
    /**
     * While true, dispatchDraw paints the shadow and the ripple; prepareMaterial sets it on touch
     * down.
     */
    boolean drawing;

    private float currentRadius;//当前帧的半径
    private float shadowRadius;

    private float targetRadius;//动画结束时的目标半径

    /**
     * Alpha in Paint's 0–255 range, recomputed on every frame from shadowAlpha and the material
     * alphas.
     */
    int currentShadowAlpha;
    /**
     * Fraction of the press animation over which the shadow fades in; after that it stays at full
     * shadowAlpha.
     */
    private float shadowFactor;//0.2

    int currentMaterialAlpha;
    int materialEndAlpha;

    private boolean pressed;//是否在动画状态，up的一刹那设置为false

    private int pressDuration;
    private int upDuration;
    private int fadeOutDuration;

    private Interpolator pressInterpolator;
    private Interpolator upInterpolator;
    private Interpolator fadeOutInterpolator;

    private int shadowColor;
    float shadowAlpha;
    private float shadowElevation;
    private boolean shadowSwitch;//true

    private int materialColor;
    private int materialStartAlpha;

    /**
     * Start value of the up animation: the press animation's fraction when it was cut short, or 1
     * if the press had already finished.
     */
    private float upStartFraction;//0-1
    boolean materialShake;

    /**
     * Static, so every instance shares it: each view inflated with attributes overwrites it, and
     * views created in code keep logging until that happens.
     */
    private static boolean debug = true;

    Action endListener;
    private OnMaterialClickListener materialClickListener;

    public void setEndListener(Action listener){
        endListener = listener;
    }

    public void setOnMaterialClickListener(OnMaterialClickListener listener){
        materialClickListener = listener;
    }

    /**
     * Runs when the ripple has faded out: the end listener, then the click listener.
     */
    void performMaterialClick(){
        if(endListener != null){
            endListener.perform();
        }
        if(materialClickListener != null){
            materialClickListener.onMaterialClick(this);
        }
    }

    public MaterialTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MaterialTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        initDefaults();
        loadAttributes(attrs);
    }


    /**
     * Reacts to touch for the ripple but always returns the superclass result, so normal click and
     * focus handling are unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Stored in view coordinates; updateMaterialFrame starts the ripple centre at this
                // point.
                touchPoint.set(event.getX(), event.getY());
                prepareMaterial(this);
                startMaterialAnimation(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startUpAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the view ends the press early; the pressed check in startUpAnimation
                // stops later moves outside from restarting it.
                if(isPointInside(event.getX(), event.getY()) == false){
                    startUpAnimation();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * x and y are relative to the view, so they are tested against its width and height, not its
     * position in the parent.
     */
    private boolean isPointInside(float x,float y){
        float left = getLeft();
        float right = getRight();
        float top = getTop();
        float bottom = getBottom();
        return x >= 0 && x <= (right - left) && y >= 0 && y <= (bottom - top);
    }

    /**
     * pressed is true时才可以调用{@link #startUpAnimation}
     */
    private void startUpAnimation() {
        if(pressed == true){
            logDebug("startMaterialUpAnimation");
            pressed = false;

            // If the press animation has already finished, the up animation runs from 1 to 1, so
            // it only waits upDuration before its end listener fires.
            upStartFraction = 1.0f;
            if(animator != null && animator.isRunning()){
                // Example: a press stopped at fraction 0.3 is ended here, and the up animation
                // continues from 0.3 to 1 over upDuration, 800 ms by default.
                upStartFraction = animator.getAnimatedFraction();
                animator.end();
            }

            animator = ValueAnimator.ofFloat(upStartFraction, 1.0f);
            animator.addUpdateListener(new MaterialTextUpdateRungListener(this));
            animator.addListener(new MaterialTextStopListener(this));
            animator.setDuration(upDuration).setInterpolator(upInterpolator);
            animator.start();
        }
    }

    /**
     * 缩放与透明度的抖动动画，仅在非按下状态时播放
     */
    final void playClickAnimation(){
        if(pressed == false){
            // Scales up to 1.1 and dims alpha to 0.5 at the midpoint, then returns to normal over
            // 500 ms.
            ObjectAnimator animatorSet = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f, 1.0f),
                    PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.5f, 1.0f));
            animatorSet.setDuration(500);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.start();
        }
    }

    /**
     * 当{@link #pressed}为true，表示目标动画还处于开始到结束的周期中，那么我们就不执行任何fadeout相关事情
     */
    final void startFadeoutAnimation(){
        // Runs from 1 to 0 over fadeOutDuration, 500 ms by default. It is skipped while a touch is
        // pressed.
        if(pressed == false){
            logDebug("startMaterialFadeoutAnimation");
            animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            animator.addUpdateListener(new MaterialTextFadeoutListener(this));
            animator.addListener(new MaterialTextEndListener(this));
            animator.setDuration(fadeOutDuration).setInterpolator(fadeOutInterpolator);
            animator.start();
        }
    }

    /*-----------------------------------------------------------------------------------*/

    /**
     * bounds区域仅限制在View自身bound之内
     */
    private void prepareMaterial(View target) {
        float left = target.getLeft();
        float right = target.getRight();
        float top = target.getTop();
        float bottom = target.getBottom();

        //bounds区域仅限制在View自身bound之内
        bounds.set(0, 0, right - left, bottom - top);

        //动画锚点是View中心
        center.set(bounds.centerX(), bounds.centerY());

        pressed = true;
        // Half the diagonal, so a circle centred in the view reaches its corners: a 300 by 400
        // view has a diagonal of 500 and gives a radius of 250.
        targetRadius = (float)(distance(target.getWidth(), target.getHeight()) / 2);
        // With the default elevation of 100, the shadow radius is 250 + 400 = 650 before
        // dispatchDraw applies the camera transform.
        shadowRadius = targetRadius + 4 * shadowElevation;

        drawing = true;

        logDebug("left="+left + ", right="+right + ", top="+top+", bottom="+bottom+", mTargetRadius="+targetRadius);
        logDebug("mTargetRadius="+targetRadius + ", mElevation="+shadowElevation + ", mShadowRadius="+shadowRadius);
    }

    private void startMaterialAnimation(View target) {
        logDebug("startMaterialAnimation");
        // end() jumps a running animator to its final value and fires its end callbacks, which is
        // why drawing is set again afterwards for the new press.
        if(animator != null && animator.isRunning()){
            animator.end();
            drawing = true;
        }
        // The press animator has only an update listener, so finishing it does not start the up or
        // fadeout phase on its own.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new MaterialTextUpdateRungListener(this));
        animator.setDuration(pressDuration).setInterpolator(pressInterpolator);
        animator.start();
    }

    /**
     * 利用动画帧更新技术来控制动画
     *
     * @param animation
     */
    void updateMaterialFrame(ValueAnimator animation) {
        float value = (Float)animation.getAnimatedValue();

        // The centre slides linearly from the touch point to the view centre: a touch at (20, 30),
        // a centre at (150, 200) and value 0.5 give (85, 115).
        float targetX = (center.x - touchPoint.x) * value;
        float targetY = (center.y - touchPoint.y) * value;

        // The radius grows from 0 to targetRadius in proportion to the value.
        currentRadius = targetRadius * value;
        currentCenter.set(targetX + touchPoint.x, targetY + touchPoint.y);

        // Alpha moves from the start alpha to the end alpha: with the defaults 250 and 150, value
        // 0.5 gives 200.
        currentMaterialAlpha = (int)(materialStartAlpha + (materialEndAlpha - materialStartAlpha) * value);

        float shadowFactorValue;
        // The shadow fades in over the first shadowFactor of the run: with 0.2, value 0.1 gives
        // half of shadowAlpha (75 by default), and from 0.2 on it stays at 150.
        if(value < shadowFactor){
            shadowFactorValue = value / shadowFactor;
        } else {
            shadowFactorValue = 1;
        }

        currentShadowAlpha = (int)(shadowAlpha * shadowFactorValue);

        invalidate();
    }

    private double distance(float width, float height) {
        return Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
    }

    /**
     * Paints after the text and children so the ripple lies on top, clipped to the view's own
     * area.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(drawing){
            canvas.save();
            canvas.clipRect(bounds);
            if(shadowSwitch){
                canvas.save();

                /*
                Camera类主要用来实现3D转换, 如果要实现带有旋转的3D效果需要使用它. 这个Camera并不是照相的功能，而是用来模拟三维空间的。
                Camera的方法可以实现旋转、位移,角度的调整等操作. 但是该类实现的Transformation仍然是2D的。
                 */

                Matrix m = new Matrix();
                camera.save();
                camera.translate(0, 0, shadowElevation);//往后移动可以产生阴影效果
                camera.getMatrix(m);
                camera.restore();

                // Translating by the centre before and after makes the camera projection act
                // around the view centre instead of the origin.
                m.preTranslate(-center.x, -center.y);
                m.postTranslate(center.x, center.y);
                canvas.concat(m);


                /*
                紧跟着上一步的矩阵变换后，在矩阵的作用域里，直接划出阴影即可
                 */
                paint.setColor(shadowColor);
                paint.setAlpha(currentShadowAlpha);
                // Only the shadow circle is drawn with the camera matrix; the restore that follows
                // removes it before the ripple circle is drawn without the transform.
                canvas.drawCircle(center.x, center.y, shadowRadius, paint);
                canvas.restore();
            }

            paint.setColor(materialColor);
            paint.setAlpha(currentMaterialAlpha);
            canvas.drawCircle(currentCenter.x, currentCenter.y, currentRadius, paint);

            canvas.restore();
        }
    }




    /*------------------------------------------------------------------------------*/

    /*
    Initialize the control.
     */
    private void initDefaults() {

        shadowColor = DEFAULT_SHADOW_COLOR;
        // Alpha values use Paint's 0–255 scale.
        shadowAlpha = 150f;
        shadowFactor = 0.2f;
        shadowSwitch = true;
        shadowElevation = 100f;

        materialColor = DEFAULT_MATERIAL_COLOR;
        materialStartAlpha = 250;
        materialEndAlpha = 150;
        // Durations are in milliseconds.
        pressDuration = 2000;
        upDuration = 800;
        fadeOutDuration = 500;

        pressInterpolator = DEFAULT_INTERPOLATOR;
        upInterpolator = DEFAULT_INTERPOLATOR;
        fadeOutInterpolator = DEFAULT_INTERPOLATOR;

        camera = new Camera();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        center = new PointF();
        currentCenter = new PointF();
        bounds = new RectF();

        touchPoint = new PointF();
        drawing = false;
    }

    private void loadAttributes(AttributeSet attrs) {

        // Views built without attributes keep the defaults from initDefaults.
        if (attrs == null)
            return;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Material);

        // Read outside the loop, so debug falls back to false whenever attributes are given, even
        // if this attribute is absent.
        debug = array.getBoolean(R.styleable.Material_anim_materialDebug, false);
        android.util.Log.i("MeterialTextView", "init Material set debug="+debug);

        if (array == null)
            return;

        // Only attributes present in the XML are visited, so each field keeps its default unless
        // its attribute appears.
        for (int i = 0; i < array.getIndexCount(); ++i) {

            int attr = array.getIndex(i);
            if(attr == R.styleable.Material_anim_shadowColor){
                shadowColor = array.getColor(R.styleable.Material_anim_shadowColor, DEFAULT_SHADOW_COLOR);
                logDebug("init Material set shadowColor="+shadowColor);
            } else if(attr == R.styleable.Material_anim_shadowAlpha){
                shadowAlpha = array.getInt(R.styleable.Material_anim_shadowAlpha, 150);
                logDebug("init Material set shadowAlpha="+shadowAlpha);
            }  else if(attr == R.styleable.Material_anim_shadowFactor){
                shadowFactor = array.getFloat(R.styleable.Material_anim_shadowFactor, 0.2f);
                logDebug("init Material set shadowFactor="+shadowFactor);
            } else if(attr == R.styleable.Material_anim_shadowSwitch){
                shadowSwitch = array.getBoolean(R.styleable.Material_anim_shadowSwitch, true);
                logDebug("init Material set shadowSwitch="+shadowSwitch);
            } else if(attr == R.styleable.Material_anim_shadowElevation){
                shadowElevation = array.getFloat(R.styleable.Material_anim_shadowElevation, 100f);
                logDebug("init Material set shadowElevation="+shadowElevation);
            } else if(attr == R.styleable.Material_anim_materialColor){
                materialColor = array.getColor(R.styleable.Material_anim_materialColor, DEFAULT_MATERIAL_COLOR);
                logDebug("init Material set materialColor="+materialColor);
            } else if(attr == R.styleable.Material_anim_materialStartAlpha){
                materialStartAlpha = array.getInt(R.styleable.Material_anim_materialStartAlpha, 250);
                logDebug("init Material set materialStartAlpha="+materialStartAlpha);
            } else if(attr == R.styleable.Material_anim_materialEndAlpha){
                materialEndAlpha = array.getInt(R.styleable.Material_anim_materialEndAlpha, 150);
                logDebug("init Material set materialEndAlpha="+materialEndAlpha);
            } else if(attr == R.styleable.Material_anim_materialPressDuration){
                pressDuration = array.getInt(R.styleable.Material_anim_materialPressDuration, 2000);
                logDebug("init Material set pressDuration="+pressDuration);
            } else if(attr == R.styleable.Material_anim_materialUpDuration){
                upDuration = array.getInt(R.styleable.Material_anim_materialUpDuration, 800);
                logDebug("init Material set upDuration="+upDuration);
            } else if(attr == R.styleable.Material_anim_materialFadeOutDuration){
                fadeOutDuration = array.getInt(R.styleable.Material_anim_materialFadeOutDuration, 500);
                logDebug("init Material set fadeOutDuration="+fadeOutDuration);
            } else if(attr == R.styleable.Material_anim_materialPressInterpolator){
                // Interpolators are named by fully qualified class name and built through
                // createInterpolator.
                String pressInterpolatorName = array.getString(R.styleable.Material_anim_materialPressInterpolator);
                pressInterpolator = createInterpolator(pressInterpolatorName);
                logDebug("init Material set pressInterpolator="+pressInterpolatorName);
            } else if(attr == R.styleable.Material_anim_materialUpInterpolator){
                String upInterpolatorName = array.getString(R.styleable.Material_anim_materialUpInterpolator);
                upInterpolator = createInterpolator(upInterpolatorName);
                logDebug("init Material set upInterpolator="+upInterpolatorName);
            } else if(attr == R.styleable.Material_anim_materialFadeOutInterpolator){
                String fadeOutInterpolatorName = array.getString(R.styleable.Material_anim_materialFadeOutInterpolator);
                fadeOutInterpolator = createInterpolator(fadeOutInterpolatorName);
                logDebug("init Material set fadeOutInterpolator="+fadeOutInterpolatorName);
            } else if(attr == R.styleable.Material_anim_materialShake){
                materialShake = array.getBoolean(R.styleable.Material_anim_materialShake, false);
            }
        }
        array.recycle();
    }

    private Interpolator createInterpolator(String name){
        Interpolator interpolator = null;
        try {
            // The class needs a public no-argument constructor; a null name, an unknown class or a
            // failing constructor all fall back to DEFAULT_INTERPOLATOR.
            Class interpolatorClass = Class.forName(name);
            interpolator = (Interpolator)interpolatorClass.newInstance();
        } catch (Exception e) {
            interpolator = DEFAULT_INTERPOLATOR;
            e.printStackTrace();
        }
        return interpolator;
    }

    /**
     * Logs under the tag MeterialTextView, and only while the static debug flag is on.
     */
    void logDebug(String message){
        if(debug){
            android.util.Log.i("MeterialTextView",message);
        }
    }
}
