/*
 * Wraps the city search view and turns its callbacks into the end of this screen. A picked city
 * ends it with an OK result that carries the city's key, while the exit callback ends it with no
 * result set, which the caller receives as a cancellation.
 */
package com.nd.hilauncherdev.weather.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.app.view.CityListener;
import com.nd.hilauncherdev.weather.app.view.ExitListener;
import com.nd.hilauncherdev.weather.app.view.ViewDrowFindCity;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

/**
 * 搜索城市: hosts the city search view. A picked city ends the screen with its key (extra
 * "woeid"); back leaves once a city is saved, or on the second press without one.
 */
public class WeatherSearchCityActivity extends Activity implements CityListener, ExitListener {
    private ViewDrowFindCity findCityView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity_search_city);
        findCityView = (ViewDrowFindCity) findViewById(R.id.dscv_city_search);
        findCityView.setCityListener(this);
        findCityView.setExitListener(this);
    }

    @Override
    public void onBackPressed() {
        // The view decides whether back may leave; when handleBack returns false, the press is
        // absorbed and the screen stays open.
        if (findCityView.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCitySelected(CityLocation city) {
        // The key is returned under "woeid", the same extra name that WeatherMainActivity reads
        // back.
        setResult(RESULT_OK, new Intent().putExtra("woeid", city.getKey()));
        finish();
    }

    @Override
    public void onExit() {
        finish();
    }
}
