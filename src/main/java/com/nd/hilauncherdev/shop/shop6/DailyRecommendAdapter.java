/*
 * Feeds a ListView with daily recommendation groups, one row per date key, each row showing up to
 * six themes. Groups arrive through addItem, which drops any whose date key is already held.
 * getView binds a group's entries into a recycled DailyRecommendViewHolder and passes each image
 * to recommend.bindItem with one shared AsyncImageLoader. The constructor installs
 * DailyRecommendScrollListener on the list, and that listener compares lastVisible with this
 * adapter's count to decide when to fetch the next page.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 按日期推荐的列表视图Adapter适配器
 *
 */
public class DailyRecommendAdapter extends BaseAdapter {

    final ThemeShopNewDailyRecomment recommend;

    /**
     * Index of the last row on screen, rewritten by the scroll listener on every scroll and
     * compared with getCount() - 1 when scrolling stops.
     */
    int lastVisible = 0;

    AbsListView.OnScrollListener scrollListener;

    private boolean loading;

    private AsyncImageLoader imageLoader;

    /**
     * DailyRecommendGroup entries in display order; their date keys are unique because addItem
     * checks before adding.
     */
    private List items;

    /**
     * Stays 0 until the first group is added, then is set once from calcItemWidth.
     */
    private int pageCount;

    private ListView listView;

    public DailyRecommendAdapter(ThemeShopNewDailyRecomment recommend, ListView listView) {
        super();
        this.scrollListener = new DailyRecommendScrollListener(this);
        this.loading = false;
        this.pageCount = 0;
        this.items = new ArrayList();
        this.recommend = recommend;
        this.listView = listView;
        imageLoader = new AsyncImageLoader();
        // Registering here replaces any scroll listener already on the list, so paging works as
        // soon as the adapter exists.
        this.listView.setOnScrollListener(scrollListener);
    }

    /**
     * Linear scan comparing date keys with equals; an empty list gives false, and every stored
     * group needs a non-null dateKey.
     */
    private boolean containsItem(DailyRecommendGroup dg) {
        boolean res = false;
        for (int i = 0; i < items.size(); i++) {
            DailyRecommendGroup gt = (DailyRecommendGroup) items.get(i);
            if (gt.dateKey.equals(dg.dateKey)) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * A duplicate date key is ignored without notice, so reloading a page cannot add a second row
     * for the same day.
     */
    public void addItem(DailyRecommendGroup dg) {
        if (!containsItem(dg)) {
            items.add(dg);
            if (pageCount == 0) {
                pageCount = ThemeShopNewDailyRecomment.calcItemWidth(recommend.context);
            }
        }
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Row 0 is always labelled as newest instead of with its date; each slot's visibility is set
     * in both branches because a reused holder still carries another row's state.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        long start = System.currentTimeMillis();
        final DailyRecommendViewHolder holder;
        if (convertView == null) {
            convertView = recommend.inflater.inflate(R.layout.theme_shop_v2_theme_daily_recommended_item_overseas2, null);
            holder = new DailyRecommendViewHolder(recommend, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DailyRecommendViewHolder) convertView.getTag();
        }

        final DailyRecommendGroup dg = (DailyRecommendGroup) items.get(position);
        if (position == 0) {
            holder.showNewest();
        } else {
            holder.bindDate(dg.dateKey);
        }

        // match1 is true when the group has no entry for this slot; the same test repeats below
        // with indexes 1 to 5, and a missing slot turns INVISIBLE, keeping its space.
        boolean match1 = dg.items.size() <= 0;
        if (!match1) {
            final ThemeInfo item1 = (ThemeInfo) dg.items.get(0);
            recommend.bindItem(loading, item1.getImageUrl(), holder.theme1Image, listView, imageLoader, item1, holder.theme1Title);
            holder.theme1Layout.setVisibility(View.VISIBLE);
        } else {
            holder.theme1Layout.setVisibility(View.INVISIBLE);
        }

        match1 = dg.items.size() <= 1;
        if (!match1) {
            final ThemeInfo item2 = (ThemeInfo) dg.items.get(1);
            recommend.bindItem(loading, item2.getImageUrl(), holder.theme2Image, listView, imageLoader, item2, holder.theme2Title);
            holder.theme2Layout.setVisibility(View.VISIBLE);
        } else {
            holder.theme2Layout.setVisibility(View.INVISIBLE);
        }

        match1 = dg.items.size() <= 2;
        if (!match1) {
            final ThemeInfo item3 = (ThemeInfo) dg.items.get(2);
            recommend.bindItem(loading, item3.getImageUrl(), holder.theme3Image, listView, imageLoader, item3, holder.theme3Title);
            holder.theme3Layout.setVisibility(View.VISIBLE);
        } else {
            holder.theme3Layout.setVisibility(View.INVISIBLE);
        }

        // dailyBottom follows slot four: VISIBLE with at least four entries, GONE with fewer.
        // Example: five entries show slots one to five, leave slot six INVISIBLE and keep the
        // bottom strip; three entries show slots one to three and drop it.
        match1 = dg.items.size() <= 3;
        if (!match1) {
            final ThemeInfo item4 = (ThemeInfo) dg.items.get(3);
            recommend.bindItem(loading, item4.getImageUrl(), holder.theme4Image, listView, imageLoader, item4, holder.theme4Title);
            holder.theme4Layout.setVisibility(View.VISIBLE);
            holder.dailyBottom.setVisibility(View.VISIBLE);
        } else {
            holder.theme4Layout.setVisibility(View.INVISIBLE);
            holder.dailyBottom.setVisibility(View.GONE);
        }

        match1 = dg.items.size() <= 4;
        if (!match1) {
            final ThemeInfo item5 = (ThemeInfo) dg.items.get(4);
            recommend.bindItem(loading, item5.getImageUrl(), holder.theme5Image, listView, imageLoader, item5, holder.theme5Title);
            holder.theme5Layout.setVisibility(View.VISIBLE);
        } else {
            holder.theme5Layout.setVisibility(View.INVISIBLE);
        }

        match1 = dg.items.size() <= 5;
        if (!match1) {
            final ThemeInfo item6 = (ThemeInfo) dg.items.get(5);
            recommend.bindItem(loading, item6.getImageUrl(), holder.theme6Image, listView, imageLoader, item6, holder.theme6Title);
            holder.theme6Layout.setVisibility(View.VISIBLE);
        } else {
            holder.theme6Layout.setVisibility(View.INVISIBLE);
        }

        long end = System.currentTimeMillis();
        return convertView;
    }

}
