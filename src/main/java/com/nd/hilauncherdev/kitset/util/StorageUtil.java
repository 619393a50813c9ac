/*
 * Adds a centred text view with the storage-unavailable message to a RelativeLayout, and returns
 * it so the caller can remove or restyle it later.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;

/**
 * 存储卡工具
 */
public class StorageUtil {

    /**
     * 在parent中央加入“存储卡不可用”的提示
     */
    public static TextView createUnavailableView(Context context, RelativeLayout parent) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setText(R.string.storage_unavailable);
        // Full width with centre gravity keeps multi-line text centred horizontally;
        // CENTER_IN_PARENT centres the view vertically as well.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(tip, params);
        return tip;
    }
}
