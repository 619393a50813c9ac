/*
 * Runs the weather screen: a pager holding one weather page per stored city, under a bar that
 * names the city on screen. shownKey is the state that ties it together. It is set from the
 * store's current city at creation, from the page after each fling, and from the search screen's
 * result. loadCities uses it to choose the page after every rebuild, and a store broadcast re-runs
 * loadCities until onDestroy unregisters the receiver.
 */
package com.nd.hilauncherdev.weather.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.app.view.CityActionListener;
import com.nd.hilauncherdev.weather.app.view.ViewTopCityBar;
import com.nd.hilauncherdev.weather.app.view.ViewTopRefresh;
import com.nd.hilauncherdev.weather.app.view.ViewWeatherFrame;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

import java.util.List;

/**
 * 天气: one page per stored city (a sideways fling pages), starting at the default city. The city
 * bar opens the city search screen, whose picked city is shown; without cities the screen opens it
 * at once, and closes when it comes back with none; the pages are read again on each
 * change of the weather store ({@link WeatherCityDao#ACTION_UPDATE_UI}).
 */
public class WeatherMainActivity extends Activity implements View.OnClickListener, CityActionListener {
    /**
     * Request code that onActivityResult checks to recognise the search screen's answer.
     */
    private static final int REQUEST_CITY = 1;

    private ViewTopCityBar cityBar;
    private ViewTopRefresh refreshView;
    private ViewFlipper pager;
    private GestureDetector gestures;
    /**
     * Key of the city on screen, or null while no city exists; it is kept across reloads so the
     * same city stays shown when the list changes.
     */
    private String shownKey;

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds the pages for the new store contents, then tells the refresh view that the
            // update has finished.
            loadCities();
            refreshView.onUpdated();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity_weather_frame);
        cityBar = (ViewTopCityBar) findViewById(R.id.app_weather_top_city_bar);
        refreshView = (ViewTopRefresh) findViewById(R.id.pull_refresh_view);
        pager = (ViewFlipper) findViewById(R.id.app_weather_pager);
        cityBar.setOnCityClickListener(this);
        cityBar.setCityActionListener(this);
        gestures = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings that are mostly vertical are left to the page's own scrolling.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling (negative velocityX) goes to the next page; showPage ignores
                // indexes past either end, so paging does not wrap around.
                showPage(pager.getDisplayedChild() + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
        CityLocation city = WeatherCityDao.getInstance(this).getCurrentCity();
        // Set before loadCities so the first rebuild opens on the current city instead of page 0.
        shownKey = city == null ? null : city.getKey();
        loadCities();
        registerReceiver(updateReceiver, new IntentFilter(WeatherCityDao.ACTION_UPDATE_UI));
        // With no current city the search screen opens at once; if it comes back without a city
        // and there are no pages, onActivityResult closes this screen.
        if (city == null) {
            onClick(cityBar);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture detector sees every touch first; a fling it consumes is not passed on to the
        // children, and any other event is dispatched as usual.
        return gestures.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    /** One page a city, the shown city kept; the pages there are updated in place. */
    private void loadCities() {
        List<CityLocation> cities = WeatherCityDao.getInstance(this).getCities();
        // Surplus pages are removed from the end, so each page stays at the same index as its
        // city.
        while (pager.getChildCount() > cities.size()) {
            pager.removeViewAt(cities.size());
        }
        int shown = 0;
        for (int i = 0; i < cities.size(); i++) {
            // Pages are reused by index and a new one is inflated only when the list has outgrown
            // them; for example, 2 pages and 3 cities inflate one page at index 2.
            if (i == pager.getChildCount()) {
                pager.addView(getLayoutInflater().inflate(R.layout.weather_view_weather_frame, pager, false));
            }
            ((ViewWeatherFrame) pager.getChildAt(i)).setCity(i, cities.get(i).getKey(), refreshView);
            // Keeps the index whose key equals shownKey; if no key matches, page 0 is shown.
            shown = cities.get(i).getKey().equals(shownKey) ? i : shown;
        }
        showPage(shown);
    }

    private void showPage(int page) {
        // With an empty city list, or an index past either end, the pager stays put and only the
        // bar is refreshed with the current key.
        if (page < 0 || page >= pager.getChildCount()) {
            cityBar.showCity(shownKey);
            return;
        }
        pager.setDisplayedChild(page);
        // The key is read back from the page, so shownKey always names the city that is visible.
        shownKey = ((ViewWeatherFrame) pager.getChildAt(page)).getCityKey();
        cityBar.showCity(shownKey);
    }

    /** The city bar: to the city search screen. */
    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(this, WeatherSearchCityActivity.class), REQUEST_CITY);
    }

    /** The local city's action: locate again and refresh. */
    @Override
    public void onAction() {
        WeatherCityDao.getInstance(this).refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data changes the city: the returned key becomes shownKey, and
        // loadCities shows it if that city is in the stored list.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            shownKey = data.getStringExtra("woeid");
            loadCities();
        } else if (pager.getChildCount() == 0) {
            finish();
        }
    }
}
