/*
 * Caps this layout's measured height so the first screen fits below the top bar. The limit is the
 * display height minus the top-bar dimension, plus the bottom padding of the forecast section. It
 * is passed down as an AT_MOST limit, while the width spec goes through unchanged.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bd.android.mobolauncher.R;

/**
 * @ClassName: ViewFirstScreen
 * @Description: 首屏视图
 */
public class ViewFirstScreen extends RelativeLayout {

    public ViewFirstScreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ViewFirstScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewFirstScreen(Context context) {
        super(context);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 1920 px display, a 150 px bar and 30 px of padding give at most 1800 px.
        // Fractional dimensions are truncated to int by the cast and by the compound assignment.
        int screenHeight =
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        int fixWeatherScreenHeight =
                (int) (screenHeight - this.getResources().getDimension(
                        R.dimen.weather_view_find_city_top_bar_height));
        fixWeatherScreenHeight +=
                this.getResources().getDimension(R.dimen.weather_view_five_forecast_padding_bottom);
        heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(fixWeatherScreenHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
