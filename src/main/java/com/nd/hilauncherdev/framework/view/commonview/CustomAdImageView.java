/*
 * Lets the parent and the image set the width as usual, then replaces only the height with the
 * width times scaleRatio.
 */
package com.nd.hilauncherdev.framework.view.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ad picture whose height follows its width: height = width * scale ratio (0: as measured).
 */
public class CustomAdImageView extends ImageView {
    /**
     * A value of 0 or below keeps the ImageView's own measured height.
     */
    private float scaleRatio;

    public CustomAdImageView(Context context) {
        super(context);
    }

    public CustomAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleRatio(float ratio) {
        scaleRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scaleRatio > 0) {
            int width = getMeasuredWidth();
            // The height is truncated; for example, width 720 at ratio 0.3 gives 216. The parent's
            // height spec is not applied to the result.
            setMeasuredDimension(width, (int) (width * scaleRatio));
        }
    }
}
