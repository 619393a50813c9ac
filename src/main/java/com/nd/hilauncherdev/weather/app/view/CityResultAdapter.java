/*
 * Supplies the rows of the city list, which hold either the saved cities or search results.
 * loadCities fills the rows from the city store and leaves search mode. enableSearchMode empties
 * the rows and turns search mode on, after which updateItems accepts result lists. Each row is
 * drawn through a ResultViewHolder, whose bound city and the adapter's searchMode together decide
 * the row's icons and what a tap on the right icon does. As side effects, it changes the owning
 * view's hint text, loading image and local-city text.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;

import java.util.ArrayList;
import java.util.List;

class CityResultAdapter extends BaseAdapter {

    final ViewDrowFindCity city;
    /**
     * enableSearchMode sets this flag and loadCities clears it. It decides whether updateItems
     * accepts search results, and row holders and listeners also read it.
     */
    boolean searchMode;
    private LayoutInflater inflater;
    /**
     * Holds only CityLocation objects, because updateItems casts each element it adds.
     */
    private List items;

    /**
     * Same as getCityAt, so an index outside 0 to getCount() - 1 throws.
     */
    public Object getItem(int i) {
        return getCityAt(i);
    }

    public CityResultAdapter(final ViewDrowFindCity d) {
        this.city = d;
        inflater = LayoutInflater.from(city.context);
        items = new ArrayList();
        // Filling the list here needs the view's loading and hint widgets to be set up already.
        loadCities();
    }

    public void enableSearchMode() {
        searchMode = true;
        // Because search mode is now on, passing null with flag true clears the rows and may show
        // the insert-local-city prompt.
        updateItems(null, true);
    }

    final void loadCities() {
        searchMode = false;
        List list = WeatherCityDao.getInstance(city.getContext()).getCities();

        // With no saved city, the loading text becomes a centred hint 20 px below the top and the
        // loading image is hidden.
        if (list.size() == 0) {
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutparams.topMargin = 20;
            city.loadingText.setLayoutParams(layoutparams);
            city.loadingText
                    .setText(R.string.weather_view_drop_city_tip_has_no_any_city);
            city.loadingText.setVisibility(View.VISIBLE);
            city.loadingImage.setVisibility(View.GONE);
        }
        updateItems(list, false);
    }

    /**
     * When flag is true the list is a search result, and it is dropped unless search mode is on:
     * the method returns 0 and keeps the current rows. Otherwise the rows are replaced and the new
     * count is returned. Example: results that arrive after loadCities has left search mode are
     * ignored.
     */
    final int updateItems(List list, boolean flag) {

        int count = 0;
        if (!flag || searchMode) {
            items.clear();
            for (int i = 0; list != null && i < list.size(); i++) {
                items.add((CityLocation) list.get(i));
            }

            // The local-city prompt appears only in search mode, when no local city is saved and
            // no location service is running (absent or cancelled).
            if (searchMode
                    && !WeatherCityDao.getInstance(city.getContext()).hasLocalCity()
                    && (city.locationService == null || city.locationService.isCancelled())) {
                city.addLocalText
                        .setText(R.string.weather_view_drop_search_city_insert_local_city);
                city.refreshLocalCityVisibility();
            }

            notifyDataSetChanged();

            count = getCount();
        }
        return count;
    }

    public int getCount() {
        return items.size();
    }

    public CityLocation getCityAt(int i) {
        return (CityLocation) items.get(i);
    }

    /**
     * Every row reports id 0.
     */
    public long getItemId(int i) {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        ResultViewHolder holder;
        // A new row has its child views looked up once and stored in its tag. A recycled row
        // reuses that holder.
        if (view == null) {
            holder = new ResultViewHolder(this);

            view = inflater
                    .inflate(
                            R.layout.weather_view_drop_search_city_find_result_list_item,
                            null);
            holder.leftIcon = (ImageView) view
                    .findViewById(R.id.find_city_result_left_icon);
            holder.cityNameText = (TextView) view
                    .findViewById(R.id.find_city_result_center_text_city_name);
            holder.combineText = (TextView) view
                    .findViewById(R.id.find_city_result_center_text_city_combine);
            holder.rightIcon = (ImageView) view
                    .findViewById(R.id.find_city_result_right_icon);
            view.setTag(holder);
        } else {
            holder = (ResultViewHolder) view.getTag();
        }
        // Binding comes first so that the listener attached next acts on this row's city.
        holder.bind(getCityAt(i));
        holder.setClickListener();
        return view;
    }
}
