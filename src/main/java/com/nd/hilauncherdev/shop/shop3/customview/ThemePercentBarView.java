/*
 * Passing the platform horizontal style as defStyleAttr draws a bar rather than a spinner, and a
 * max of 100 makes progress a percentage.
 */
package com.nd.hilauncherdev.shop.shop3.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** 主题下载的进度条（0-100） */
public class ThemePercentBarView extends ProgressBar {
    public ThemePercentBarView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
