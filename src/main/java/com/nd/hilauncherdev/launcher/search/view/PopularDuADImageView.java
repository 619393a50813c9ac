/*
 * Image view whose height follows its width times an adjustable aspect ratio, 0.5 by default.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PopularDuADImageView extends ImageView {
    private float aspectRatio = 0.5f;

    public PopularDuADImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio == 0) {
            aspectRatio = 1.0f;
        }

        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // 高度也按宽度的测量规格计算，再乘以比例
        int height = getDefaultSize(getSuggestedMinimumHeight(), widthMeasureSpec);

        setMeasuredDimension(width, (int) (height * aspectRatio));
    }

}
