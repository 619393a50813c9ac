/*
 * Toggles whether the holder's city is saved when its right icon is tapped, but only in search
 * mode; outside search mode the click does nothing. A city not yet saved is added and shown as
 * selected. A saved city is removed, shown as unselected, and loses its local marker if it was the
 * local city.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;

class ItemClickListener implements View.OnClickListener {
    final ResultViewHolder holder;

    ItemClickListener(final ResultViewHolder holder1) {
        this.holder = holder1;
    }

    public void onClick(final View view) {
        // The store is fetched again for each check, and membership is matched by the city's key.
        if (holder.adapter.searchMode
                && !WeatherCityDao.getInstance(holder.adapter.city.getContext())
                .containsCity(holder.city.getKey())) {

            WeatherCityDao.getInstance(holder.adapter.city.getContext())
                    .addCity(holder.city);
            holder.rightIcon
                    .setImageResource(R.drawable.weather_view_search_city_weather_city_icon_selected);
        } else {
            if (holder.adapter.searchMode
                    && WeatherCityDao.getInstance(
                    holder.adapter.city.getContext()).containsCity(
                    holder.city.getKey())) {

                // If the removed city is the local city, clear its location icon
                if (WeatherCityDao.getInstance(holder.adapter.city.context)
                        .isLocal(holder.city)) {
                    holder.leftIcon.setImageDrawable(null);
                }

                // Only this row's icons change in place. The list is not rebound, so other rows
                // keep their icons until they are redrawn.
                WeatherCityDao.getInstance(holder.adapter.city.getContext())
                        .deleteCity(holder.city);
                holder.rightIcon
                        .setImageResource(R.drawable.weather_view_search_city_weather_city_background_unselected);
            }
        }
    }
}
