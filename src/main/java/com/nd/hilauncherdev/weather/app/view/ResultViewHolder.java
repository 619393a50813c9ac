/*
 * Caches one list row's views and fills them from a CityLocation. bind records the city and sets
 * both icons from the store's state and the adapter's mode. setClickListener then wires the right
 * icon to an ItemClickListener, which reads the city that bind saved. For every row,
 * CityResultAdapter.getView calls bind before setClickListener.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

final class ResultViewHolder {
    public TextView cityNameText;
    public TextView combineText;
    public ImageView leftIcon;
    public ImageView rightIcon;
    /**
     * The city bound last; the click listener acts on this one.
     */
    CityLocation city;
    final CityResultAdapter adapter;

    ResultViewHolder(final CityResultAdapter adapter1) {
        this.adapter = adapter1;
    }

    public void bind(CityLocation city) {
        this.city = city;

        cityNameText.setText(city.getCity());
        combineText.setText(city.getDisplayName());

        // Rows are recycled, so both icons are cleared first. Otherwise a row could keep the
        // markers of the city it showed before.
        leftIcon.setImageDrawable(null);
        rightIcon.setImageDrawable(null);

        // whether the city is a local city
        if (WeatherCityDao.getInstance(adapter.city.getContext())
                .isLocal(city)) {
            leftIcon.setImageResource(R.drawable.weather_view_search_city_weather_city_icon_local_black);
        }

        // outside search mode only the default city is marked
        if (!adapter.searchMode) {
            if (WeatherCityDao.getInstance(adapter.city.getContext())
                    .isDefault(city)) {
                rightIcon.setImageResource(R.drawable.weather_view_search_city_weather_city_icon_default);
            }
        } else {
            // in search mode also mark whether the city has been added
            if (WeatherCityDao.getInstance(adapter.city.getContext())
                    .isDefault(city)) {
                rightIcon.setImageResource(R.drawable.weather_view_search_city_weather_city_icon_default);
            } else {
                // The default marker takes precedence: a default city that is also saved still
                // shows the default icon. Non-default cities show selected or unselected depending
                // on whether their key is stored.
                if (WeatherCityDao.getInstance(adapter.city.getContext())
                        .containsCity(city.getKey())) {
                    rightIcon.setImageResource(R.drawable.weather_view_search_city_weather_city_icon_selected);
                } else {
                    rightIcon.setImageResource(R.drawable.weather_view_search_city_weather_city_background_unselected);
                }
            }
        }
    }

    /**
     * Only the right icon responds to taps, and a fresh listener replaces any listener from the
     * row's earlier use.
     */
    public void setClickListener() {
        rightIcon.setOnClickListener(new ItemClickListener(this));
    }
}
