/*
 * A layout holding a digital clock that swallows long presses. After inflation both the clock view
 * and this layout use it as their long-click listener. onLongClick returns true, so a long press
 * on either one is reported as handled and goes no further.
 */
package com.nd.hilauncherdev.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.widget.DigitalClockView;

public class WeatherClockWidgetView extends LinearLayout implements View.OnLongClickListener {

	private DigitalClockView clockView;


	public WeatherClockWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WeatherClockWidgetView(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		clockView= (DigitalClockView) findViewById(R.id.digitalClockView);
		// The clock child gets the listener too, so a long press on the clock itself is also
		// consumed here.
		clockView.setOnLongClickListener(this);
		setOnLongClickListener(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * 消费长按事件
	 */
	@Override
	public boolean onLongClick(View v) {
		// Returning true marks the long press as handled for both the clock and this layout.
		return true;
	}
}
