/*
 * A 4x2 weather desktop widget skin built on WeatherWidgetView, the counterpart of the 4x1 skin.
 * It differs from that skin only in setting widget type 1 and loading the widget_panda_4x2 skin
 * with the 4x2 layout. It holds the widget info it is given and an adapter created on first use.
 * Clicks do nothing, and the start and stop hooks only call the base class.
 */
package com.nd.hilauncherdev.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.widget.WeatherWidgetInfo;
import com.nd.hilauncherdev.weather.widget.adapter.WeatherWidgetAdapter;
import com.nd.hilauncherdev.weather.widget.view.WeatherWidgetView;

public class ViewDesktopWidgetSkin4x2 extends WeatherWidgetView implements View.OnClickListener {

	private WeatherWidgetInfo widgetData;
	private WeatherWidgetAdapter adapter;

	public ViewDesktopWidgetSkin4x2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewDesktopWidgetSkin4x2(Context context) {
		super(context);
	}

	@Override
	protected void initViewConfig() {
		super.initViewConfig();
		// Type 1 marks the 4x2 variant; the 4x1 skin uses 0.
		this.widgetType = 1;
		this.refreshViewId = R.id.widget_refresh;
		this.cityIconViewId = R.id.widget_weather_city_icon;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void applySkin(int skin) {
		// Skin name and layout must match each other: widget_panda_4x2 goes with
		// widget_weather_view_desktop_widget_skin_4x2.
		super.loadSkin(skin, "widget_panda_4x2", R.layout.widget_weather_view_desktop_widget_skin_4x2);
	}


    @Override
    public WeatherWidgetAdapter getAdapter() {
        // Created on the first call and reused, so repeated calls return the same instance.
        if(null == adapter) {
            adapter = new WeatherWidgetAdapter();
        }

        return adapter;
    }

	@Override
	public WeatherWidgetInfo getWidgetInfo() {
		// Null until setWidgetInfo has been called.
		return widgetData;
	}

	@Override
	public void setWidgetInfo(WeatherWidgetInfo widget) {
		this.widgetData = widget;

	}

    @Override
    public int getWidgetStyle() {
        // Returns style 0, the same as the 4x1 skin.
        return 0;
    }

    @Override
    public void onWidgetStart() {
        super.onWidgetStart();
    }

    @Override
    public void onWidgetStop() {
        super.onWidgetStop();
    }
}
