/*
 * Empty-state view built in code: a vertical, centered LinearLayout with an ImageView above a
 * centered TextView. The AttributeSet constructor lets layouts inflate it. showNoData fills in the
 * picture and text, and getText returns an empty string until showNoData runs.
 */
package com.nd.hilauncherdev.shop.shop3.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 列表无数据时的图与说明 */
public class NetNoDataAndSettingView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public NetNoDataAndSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }

    public void showNoData(int imageId, String text) {
        imageView.setImageResource(imageId);
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }
}
