/*
 * Chained setters collect a count, a fallback text and an intent. Each build() call then makes a
 * fresh rounded red badge inside a new FrameLayout. The icon passed in is read only for its
 * context. A count above zero is shown instead of the text.
 */
package com.nd.hilauncherdev.framework.view.bubble;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.hilauncherdev.kitset.util.IntentUtil;

/**
 * Builds a bubble for a desktop icon: a badge with a count (or a short text) at the icon's top
 * right corner, in a frame that covers the icon's cell. A tap on the badge starts its intent.
 */
public class BubbleBuilder {
    private final Context context;
    /**
     * Shown when above zero; zero or a negative count falls back to the text.
     */
    private int count;
    private Intent intent;
    private String text;

    public BubbleBuilder(View icon) {
        context = icon.getContext();
    }

    public BubbleBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public BubbleBuilder setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public BubbleBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public View build() {
        TextView badge = new TextView(context);
        // With a count of 0 and no text set, the text is null and the badge shows nothing.
        badge.setText(count > 0 ? String.valueOf(count) : text);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(11);
        // This is 4 dp in pixels. From it the badge gets 8 dp side padding, 2 dp top and bottom
        // padding and a 12 dp corner radius.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        badge.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(220, 40, 40));
        background.setCornerRadius(pad * 3);
        badge.setBackgroundDrawable(background);
        // Without an intent the badge gets no click listener, so a tap does nothing.
        if (intent != null) {
            badge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent field is read at tap time, not at build time. A later setIntent
                    // on this builder therefore changes what an already built badge starts.
                    IntentUtil.startActivitySafely(v.getContext(), intent);
                }
            });
        }
        // The frame has no size of its own; it takes the layout params it is added with, so the
        // badge sits at the top right of that area.
        FrameLayout bubble = new FrameLayout(context);
        bubble.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return bubble;
    }
}
