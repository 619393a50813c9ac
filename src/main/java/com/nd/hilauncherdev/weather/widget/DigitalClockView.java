/*
 * A TextClock with nothing added; both constructors pass straight through, so it takes the same
 * layout attributes TextClock does.
 */
package com.nd.hilauncherdev.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * The weather clock widget's digital clock: the time, ticking by itself.
 */
public class DigitalClockView extends TextClock {

    public DigitalClockView(Context context) {
        super(context);
    }

    public DigitalClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
