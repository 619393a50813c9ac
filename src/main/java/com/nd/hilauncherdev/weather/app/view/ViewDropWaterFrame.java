/*
 * Wraps the rain-chance strip with a header and a day/night switch label. It chooses day or night
 * from the current hour when inflated and keeps the latest WeatherIndexes. Each refresh stops and
 * releases the strip's animation, feeds the strip the day or night rain probabilities, hides the
 * whole frame when none of them is known, and restarts the animation.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.app.model.WeatherIndexes;

import java.util.Calendar;

/**
 * @ClassName: ViewDropWaterFrame
 * @Description: 雨滴区域frame
 */
public class ViewDropWaterFrame extends LinearLayout {

    private ViewOneCube oneCube;
    private ViewDropWater dropWater;
    /**
     * The most recent data passed to setWeatherList. It stays null until then, and
     * refreshDropWater treats null as no data.
     */
    private WeatherIndexes weatherList;

    boolean isDaytime;
    TextView switchText;

    public ViewDropWaterFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewDropWaterFrame(Context context) {
        super(context);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        initViews();
        super.onFinishInflate();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.weather_view_weatherlist_dropwater, this, true);
        dropWater = (ViewDropWater) findViewById(R.id.actvitiy_main_drop_water);
        oneCube = (ViewOneCube) findViewById(R.id.view_drop_water_one_cube);
        switchText = (TextView) findViewById(R.id.drop_water_switch);

        weatherList = null;

        // Hours 6 through 17 count as day: 17:59 is day, while 18:00 and 05:59 are night. The
        // choice is made once, when the view is inflated.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour < 18) {
            isDaytime = true;
        } else {
            isDaytime = false;
        }

        oneCube.setTopVisible(true);
        switchText.setText(getResources().getString(
                isDaytime ? R.string.weather_view_drop_water_show_day : R.string.weather_view_drop_water_show_night));
        // The toggle listener receives this frame, so it works on the same instance whose mode and
        // data drive refreshDropWater.
        switchText.setOnClickListener(new DayNightToggleListener(this));
    }

    /**
     * 更新天气列表数据
     */
    public void setWeatherList(WeatherIndexes weatherList) {
        this.weatherList = weatherList;
        // Storing null is allowed; the refresh then hides the frame and shows no-data cells.
        refreshDropWater();
    }

    public void refreshDropWater() {
        if (dropWater != null) {
            // The old animation is stopped and released before the strip is refilled. A new one
            // starts only after updateForecast has prepared it.
            dropWater.stopAnimation();
            dropWater.releaseAnimation();
            int[] probabilities = null;
            if(weatherList != null) {
                if (isDaytime) {
                    probabilities = weatherList.getDayRainProbabilities();
                } else {
                    probabilities = weatherList.getNightRainProbabilities();
                }
            }
            // The frame stays visible if at least one value is 0 or more. For example {-1, -1, 20,
            // -1, -1} shows the frame, while a null array or all negative values hide it.
            boolean isAllUnknow = true;
            if(probabilities != null) {
                for (int i = 0; i < probabilities.length; i++) {
                    if (probabilities[i] >= 0) {
                        isAllUnknow = false;
                        break;
                    }
                }
            }
            this.setVisibility(isAllUnknow ? GONE : VISIBLE);
            // The strip is updated even when the frame is hidden, so its cells are current if a
            // later refresh makes it visible.
            dropWater.updateForecast(probabilities);
            dropWater.startAnimation();
        }
    }
}
