/*
 * Builds a tip bubble, a white-on-dark TextView inside a wrap-content PopupWindow, and shows it
 * above an anchor view, returning the window so the caller can dismiss it later.
 */
package com.nd.hilauncherdev.shop.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** 指向某个控件的提示气泡，点击时交给监听 */
public class PopupTipHelper {

    /** 在 anchor 上方 yOffset 处显示 text；anchor 还未挂到窗口上时不显示，为 null */
    public static PopupWindow showPopupTip(Activity activity, View anchor, String text, int yOffset,
                                           View.OnClickListener listener) {
        // Showing a PopupWindow needs the anchor's window token, so before the anchor is attached
        // the method returns null instead, and callers have to allow for that.
        if (anchor.getWindowToken() == null) {
            return null;
        }
        TextView tip = new TextView(activity);
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(Color.parseColor("#CC333333"));
        // 8dp converted to pixels, for example 24 px at density 3.0.
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        tip.setOnClickListener(listener);
        PopupWindow popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured before showing because the offset below needs the tip's height, and the tip has
        // not been laid out yet.
        tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown places the tip below the anchor; subtracting anchor height, tip height
        // and yOffset lifts it above. Example: anchor 100, tip 60, yOffset 10 give an offset of
        // -170.
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() - tip.getMeasuredHeight() - yOffset);
        return popup;
    }
}
