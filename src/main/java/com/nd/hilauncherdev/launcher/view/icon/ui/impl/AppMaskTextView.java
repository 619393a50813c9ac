/*
 * TextView that shows an icon above its label, using the top compound drawable, and dims that icon
 * while the mask is on. maskVisible is remembered, so an icon set later is dimmed as well.
 */
package com.nd.hilauncherdev.launcher.view.icon.ui.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 图标在上、名字在下的应用图标；遮罩可见时图标变暗
 */
public class AppMaskTextView extends TextView {
    private static final int MASK_ALPHA = 120;
    private boolean maskVisible;

    public AppMaskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setIconBitmap(Bitmap bitmap) {
        // 40dp square, truncated to whole pixels: density 2 gives 80px and density 1.5 gives 60px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // A null bitmap gets a solid gray placeholder of the same size.
        Drawable icon = bitmap == null ? new ColorDrawable(0xff9e9e9e) : new BitmapDrawable(getResources(), bitmap);
        icon.setBounds(0, 0, size, size);
        // Alpha 120 out of 255 is a little under half opacity.
        icon.setAlpha(maskVisible ? MASK_ALPHA : 255);
        setCompoundDrawables(null, icon, null, null);
    }

    public void setLabel(CharSequence label) {
        setText(label);
    }

    public void setMaskVisible(boolean visible) {
        maskVisible = visible;
        // Index 1 is the top drawable. With no icon yet, only the flag is stored, and
        // setIconBitmap applies it later.
        Drawable icon = getCompoundDrawables()[1];
        if (icon != null) {
            icon.setAlpha(visible ? MASK_ALPHA : 255);
        }
    }
}
