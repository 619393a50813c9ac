/*
 * Binds one city's page. After inflation it looks up the scroll view and the realtime, forecast,
 * details, rain and sun parts, and fills the sunrise and sunset times with "--". setCity records
 * the page index and city key, gives the refresh strip to the scroll view so that a pull clicks
 * it, and then reads the city's weather from WeatherCityDao into each part. Scroll events reach
 * the page's listener objects. When scrolling stops, handleScrollStop starts the animations of the
 * forecast chart and the sun.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.app.common.anim.ViewAnimationHelper;
import com.nd.hilauncherdev.weather.app.model.WeatherIndexes;
import com.nd.hilauncherdev.weather.app.model.WeatherInfo;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;

/**
 * One city's page of the weather screen: realtime and the 5-day forecast, then the details, the
 * rain chances and the sun, from the weather store.
 */
public class ViewWeatherFrame extends RelativeLayout {

    /** Follows the page's scrolling, with the page's index. */
    public interface ScrollListener {
        void onScroll(int index, WeatherScrollView scrollView);

        void onScrollEnd(int index, WeatherScrollView scrollView);
    }

    /**
     * Package-visible so the scroll listener object built with this page can pass events on with
     * the page index.
     */
    ScrollListener scrollListener;
    private int index;
    private String cityKey;
    private WeatherScrollView scrollView;
    private ViewRealtime realtime;
    private ViewForecastFrame forecastFrame;
    private ViewDetails details;
    private ViewDropWaterFrame dropWater;
    private ViewSun sun;

    public ViewWeatherFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These children come from the page's XML; the ids must match the layout, or the casts and
        // later calls fail.
        scrollView = (WeatherScrollView) findViewById(R.id.app_weather_view_observable_scroll);
        realtime = (ViewRealtime) findViewById(R.id.app_weather_fragment_forecast_realtime);
        forecastFrame = (ViewForecastFrame) findViewById(R.id.app_weather_fragment_forecast_frame);
        details = (ViewDetails) findViewById(R.id.app_weather_fragment_view_details);
        dropWater = (ViewDropWaterFrame) findViewById(R.id.app_weather_fragment_view_drop_water);
        sun = (ViewSun) findViewById(R.id.activity_main_sun);
        ((TextView) findViewById(R.id.sun_rise_time)).setText("--");
        ((TextView) findViewById(R.id.sun_set_time)).setText("--");
        // The pre-draw listener is added on every inflation and stays on the view tree observer
        // until it removes itself.
        scrollView.setOnWeatherScrollListener(new WeatherScrollListener(this));
        getViewTreeObserver().addOnPreDrawListener(new WeatherFramePreDrawListener(this));
    }

    /** Shows the city stored under key, the index-th page; refreshView is clicked by a pull. */
    public void setCity(int index, String key, ViewTopRefresh refreshView) {
        this.index = index;
        this.cityKey = key;
        // Stored on the scroll view, which clicks it when the page is pulled down from the top;
        // null turns pull-to-refresh off.
        scrollView.refreshView = refreshView;
        // The key must be set before refresh, because refresh reads cityKey.
        refresh();
    }

    public String getCityKey() {
        return cityKey;
    }

    /** Reads the city's weather from the store again. */
    public void refresh() {
        WeatherCityDao dao = WeatherCityDao.getInstance(getContext());
        // Null when the store has no current weather for the key (or the key is null);
        // realtime.update then gets null.
        WeatherInfo info = dao.getWeatherInfo(cityKey);
        // Never null: days with no forecast come back with the unknown markers, 1000 for
        // temperatures and -1 for codes and rain.
        WeatherIndexes indexes = dao.getIndexes(cityKey);
        realtime.update(info, indexes);
        forecastFrame.setWeatherList(indexes);
        details.updateWeather(info);
        dropWater.setWeatherList(indexes);
    }

    public int getCurrentIndex() {
        return index;
    }

    /** The page stopped: the parts now on the screen play their animations. */
    void handleScrollStop() {
        // The forecast chart's and the sun's visibility handlers are handled in the same way, in
        // this order.
        for (ViewAnimationHelper helper : new ViewAnimationHelper[]{forecastFrame.frameView.visibilityHandler,
                sun.visibilityHandler}) {
            // A helper whose animation is off but whose view is on the screen is prepared first,
            // so the following start can play it.
            if (!helper.isAnimationEnabled() && helper.isShownOnScreen()) {
                helper.prepare(true);
            }
            // start is called for every helper, whether or not it was prepared.
            helper.start();
        }
    }
}
