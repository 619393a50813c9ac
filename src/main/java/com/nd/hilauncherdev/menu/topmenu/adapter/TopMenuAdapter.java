/*
 * Turns the list's MenuItem rows into views, choosing one of five view types from each item's
 * type. Header, footer and loading rows are built once and reused unchanged through convertView.
 * The ads row is rebound to its ads every time. All other rows are inflated ListViewItemView rows
 * that get the parent list and then the item. A type 5 row changes view type as its data arrives,
 * moving from loading to ads or shortcuts.
 */
package com.nd.hilauncherdev.menu.topmenu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.menu.topmenu.TopMenuListViewLayout;
import com.nd.hilauncherdev.menu.topmenu.cache.MascotCache;
import com.nd.hilauncherdev.menu.topmenu.model.MascotEntry;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItem;
import com.nd.hilauncherdev.menu.topmenu.view.ListViewADView;
import com.nd.hilauncherdev.menu.topmenu.view.ListViewItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部菜单列表的行：头部（吉祥物）、底部、加载占位、推荐广告行，其余（资源、消息框广告、快捷方式）为ListViewItemView
 */
public class TopMenuAdapter extends BaseAdapter {
    /**
     * View type ids must stay within 0 to getViewTypeCount minus one for ListView's view
     * recycling.
     */
    private static final int HEADER = 0, FOOTER = 1, LOADING = 2, ADS = 3, ITEM = 4;

    private final Context context;
    private final TopMenuListViewLayout parentList;
    /**
     * Starts empty, so getCount is 0 before setItems.
     */
    private List<MenuItem> items = new ArrayList<MenuItem>();

    /**
     * topMenuView is not kept.
     */
    public TopMenuAdapter(Context context, View topMenuView, TopMenuListViewLayout topMenuLayout) {
        this.context = context;
        this.parentList = topMenuLayout;
    }

    public void setItems(List items) {
        // Keeps the given list itself, not a copy, so later changes to it show after the next
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct ids returned by getItemViewType.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        MenuItem item = items.get(position);
        switch (item.type) {
            case 6:
                return HEADER;
            case 7:
                return FOOTER;
            case 8:
                return LOADING;
            case 5:
                // 广告未到也还没换成快捷方式时显示加载中
                return item.recommendAds != null ? ADS : item.shortcuts != null ? ITEM : LOADING;
            default:
                return ITEM;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItem item = items.get(position);
        switch (getItemViewType(position)) {
            case HEADER:
                // These rows have fixed content, so a recycled view of the same type is returned
                // unchanged.
                return convertView != null ? convertView : createHeader(parent);
            case FOOTER:
                return convertView != null ? convertView : createText(R.string.topmenu_footer);
            case LOADING:
                return convertView != null ? convertView : createText(R.string.topmenu_loading);
            case ADS:
                ListViewADView adView = convertView != null ? (ListViewADView) convertView : new ListViewADView(context);
                // Rebound every time, because a recycled ads row may still hold another row's ads.
                adView.bind(item.recommendAds);
                return adView;
            default:
                ListViewItemView itemView = convertView != null ? (ListViewItemView) convertView
                        : (ListViewItemView) LayoutInflater.from(context).inflate(R.layout.topmenu_list_row, parent, false);
                // Set before bind, since row actions post to and refresh the parent list.
                itemView.parentList = parentList;
                itemView.bind(item);
                return itemView;
        }
    }

    private View createHeader(ViewGroup parent) {
        View header = LayoutInflater.from(context).inflate(R.layout.topmenu_list_header, parent, false);
        // Loaded with no callback; the list needs at least two entries, and the first two fill the
        // header's two images.
        List mascots = MascotCache.getInstance().loadMascots(context, null);
        ((ImageView) header.findViewById(R.id.topmenu_mascot1)).setImageBitmap(((MascotEntry) mascots.get(0)).bitmap);
        ((ImageView) header.findViewById(R.id.topmenu_mascot2)).setImageBitmap(((MascotEntry) mascots.get(1)).bitmap);
        return header;
    }

    private View createText(int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dipToPx(context, 12);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
