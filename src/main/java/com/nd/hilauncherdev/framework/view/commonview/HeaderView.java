/*
 * Builds its children in code: a padded back label and a title, both white on a blue bar, centred
 * vertically in a horizontal row. Both constructors end in the same set-up, so the bar looks the
 * same whether made from XML or in code.
 */
package com.nd.hilauncherdev.framework.view.commonview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;

/**
 * Title bar of a screen: a back button and the title.
 */
public class HeaderView extends LinearLayout {
    private final TextView backView;
    private final TextView titleView;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#1E88E5"));
        // 12 dp in pixels, applied on all four sides, so the back label's tap area is larger than
        // its text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        backView = new TextView(context);
        backView.setText(R.string.header_back);
        backView.setTextColor(Color.WHITE);
        backView.setPadding(padding, padding, padding, padding);
        addView(backView);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // Sized in sp, so the title follows the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView);
    }

    public void setGoBackListener(View.OnClickListener listener) {
        // The back label does nothing on a tap until a listener is set here.
        backView.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
