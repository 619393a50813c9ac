/*
 * A 4x1 weather desktop widget skin built on WeatherWidgetView. During view config it sets widget
 * type 0 and the ids of the refresh and city-icon views, and it loads its skin with the
 * widget_panda_4x1 name and the 4x1 layout. It keeps the widget info it is given and an adapter
 * created on first use. Clicks are accepted but ignored, and the start and stop hooks only call
 * the base class.
 */
package com.nd.hilauncherdev.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.widget.WeatherWidgetInfo;
import com.nd.hilauncherdev.weather.widget.adapter.WeatherWidgetAdapter;
import com.nd.hilauncherdev.weather.widget.view.WeatherWidgetView;

public class ViewDesktopWidgetSkin4x1 extends WeatherWidgetView implements View.OnClickListener {

	private WeatherWidgetInfo widgetData;
	private WeatherWidgetAdapter adapter;

	public ViewDesktopWidgetSkin4x1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewDesktopWidgetSkin4x1(Context context) {
		super(context);
	}

	@Override
	protected void initViewConfig() {
		super.initViewConfig();
		// Type 0 marks the 4x1 variant; the 4x2 skin sets 1.
		this.widgetType = 0;
		this.refreshViewId = R.id.widget_refresh;
		this.cityIconViewId = R.id.widget_weather_city_icon;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void applySkin(int skin) {
		// The skin name and layout resource must refer to the same 4x1 design.
		super.loadSkin(skin, "widget_panda_4x1", R.layout.widget_weather_view_desktop_widget_skin_4x1);
	}


    @Override
    public WeatherWidgetAdapter getAdapter() {
        // Created on the first call and reused after that, so every caller gets the same adapter.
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
        // Returns style 0, the same as the 4x2 skin, even though the widget types differ.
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
