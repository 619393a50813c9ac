/*
 * Shows the detail panel for one weather reading. When the view's XML has finished inflating, it
 * inflates its own child layout into itself, caches the child views and fills them with
 * placeholders. Callers then pass a WeatherInfo to updateWeather, which writes the icon and the
 * feels-like, humidity, visibility, UV and forecast texts. It also hides the feels-like and UV
 * rows when their values are marked as absent.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.app.model.WeatherInfo;
import com.nd.hilauncherdev.weather.app.util.WeatherIconLoader;
import com.nd.hilauncherdev.weather.provider.data.config.TemperatureUnit;

/**
 * @ClassName: ViewDetails
 * @Description: 详情View
 */
public class ViewDetails extends LinearLayout {

    /**
     * Child views are looked up once in initViews and stay null until onFinishInflate has run, so
     * updateWeather must not be called before inflation finishes.
     */
    private ViewOneCube oneCube;
    private ImageView iconView;
    private TextView realFeelText;
    private RelativeLayout realFeelLayout;
    private TextView humidityText;
    private TextView visibilityText;
    private TextView uvIndexText;
    private RelativeLayout uvLayout;
    private TextView forecastText;

    public ViewDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewDetails(Context context) {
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

    /**
     * 初始化相关视图
     */
    private void initViews() {
        // The child layout is attached to this LinearLayout itself, so the findViewById calls
        // below search the freshly inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.weather_view_weather_details, this, true);
        oneCube = (ViewOneCube) findViewById(R.id.details_view_one_cube);
        iconView = (ImageView) findViewById(R.id.iv_details_icon);
        realFeelText = (TextView) findViewById(R.id.details_realfeel);
        realFeelLayout = (RelativeLayout) findViewById(R.id.details_realfeel_layout);
        humidityText = (TextView) findViewById(R.id.details_humidity);
        visibilityText = (TextView) findViewById(R.id.details_visibility);
        uvIndexText = (TextView) findViewById(R.id.details_uv_index);
        uvLayout = (RelativeLayout) findViewById(R.id.details_uv_layout);
        forecastText = (TextView) findViewById(R.id.tv_details_forecast);

        // The shared cube view shows only its lower part in this panel.
        oneCube.setBottomVisible(true);
        oneCube.setTopVisible(false);
        // Starting with null puts "--" in every text field and icon code 0 in place of whatever
        // the layout file holds.
        updateWeather(null);
    }

    /**
     * 更新数据
     */
    public void updateWeather(WeatherInfo weatherInfo) {
        // A null info resets every text to "--" and the icon to code 0, but leaves the visibility
        // of the feels-like and UV rows as the last update set it.
        if (weatherInfo == null) {
            iconView.setImageDrawable(WeatherIconLoader.getIcon(getContext(), 0, false));
            realFeelText.setText("--");
            humidityText.setText("--");
            visibilityText.setText("--");
            uvIndexText.setText("--");
            forecastText.setText("--");
            return;
        }

        iconView.setImageDrawable(WeatherIconLoader.getIcon(getContext(), weatherInfo.getIconCode(), false));

        // The unit suffix is read from a string resource chosen by TemperatureUnit, so the label
        // follows the unit currently configured there.
        realFeelText.setText(weatherInfo.getRealFeel() + getResources().getString(TemperatureUnit.getUnitLabel()));
        // A value of -1000 marks a missing feels-like reading. The row becomes INVISIBLE rather
        // than GONE, so it keeps its space and the rows around it do not move.
        realFeelLayout.setVisibility(weatherInfo.getRealFeelValue() == (-1000F) ? View.INVISIBLE : View.VISIBLE);

        humidityText.setText(weatherInfo.getHumidity() + "%");
        visibilityText.setText(weatherInfo.getVisibilityDesc());
        uvIndexText.setText(weatherInfo.getUvLevel() + " " + weatherInfo.getUvIndex());
        // A negative UV index means no UV data: -1 hides the row, while 0 still shows it.
        uvLayout.setVisibility(weatherInfo.getUvIndex() >= 0 ? View.VISIBLE : View.INVISIBLE);
        forecastText.setText(weatherInfo.getForecastText());
    }
}
