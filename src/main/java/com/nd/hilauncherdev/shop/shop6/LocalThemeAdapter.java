/*
 * Shows downloaded themes in a three-column grid, each adapter row holding up to three
 * BaseDownloadInfo entries. addItems appends only entries whose id is not yet in the owning list's
 * downloadMap, which serves as a shared seen-set. clearAll resets items, keys and that map
 * together. getView binds each slot's icon, title and click target from the flat item list.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;

import java.util.ArrayList;
import java.util.List;

class LocalThemeAdapter extends BaseAdapter {

    ThemeShopV6LocalList list;

    /**
     * Flat list of entries, where row r covers indexes 3r to 3r+2; keys holds their ids in the
     * same order.
     */
    private List items = new ArrayList();
    private ArrayList keys = new ArrayList();

    /**
     * 添加条目
     *
     * @param downloadInfoList 下载信息集合
     */
    public void addItems(List downloadInfoList) {
        List fl = this.filterNew(downloadInfoList);
        this.items.addAll(fl);
        for (int i = 0; i < fl.size(); i++) {
            BaseDownloadInfo bdi = (BaseDownloadInfo) fl.get(i);
            this.keys.add(bdi.getId());
        }
    }

    /**
     * Each id is marked in downloadMap before its entry is kept, so a repeated id is dropped
     * whether it was seen earlier or appears twice in one batch.
     */
    private List filterNew(List downloadInfoList) {
        List newItems = new ArrayList();
        for (int i = 0; i < downloadInfoList.size(); i++) {
            BaseDownloadInfo downloadInfo = (BaseDownloadInfo) downloadInfoList.get(i);
            String key = downloadInfo.getId();
            if (list.downloadMap.get(key) == null) {
                list.downloadMap.put(key, key);
                newItems.add(downloadInfo);
            }
        }
        return newItems;
    }

    /**
     * 清除所有
     */
    public void clearAll() {
        // All three are cleared together: clearing only the map would let addItems duplicate
        // entries, and clearing only the lists would reject ids no longer shown.
        items.clear();
        keys.clear();
        list.downloadMap.clear();
    }

    public List getItems() {
        return this.items;
    }

    /**
     * Rows rounded up: 7 entries give (7+2)/3 = 3 rows, and 0 entries give 0.
     */
    public int getCount() {
        return (items.size() + 2) / 3;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LocalThemeViewHolder holder;
        final LocalGridViewHolder grid;
        if (convertView == null) {
            convertView = list.inflater.inflate(R.layout.theme_shop_v6_local_grid_items_three, null);
            grid = new LocalGridViewHolder(this, convertView);
            convertView.setTag(grid);
        } else {
            grid = (LocalGridViewHolder) convertView.getTag();
        }
        for (int i = 0; i < 3; i++) {
            View itemView = grid.itemViews[i];
            // Slots past the end become GONE; with 7 entries, row 2 shows index 6 and hides its
            // other two slots.
            if ((position * 3 + i) < items.size()) {
                itemView.setVisibility(View.VISIBLE);
                holder = new LocalThemeViewHolder(list, itemView);
                final BaseDownloadInfo downloadInfo = (BaseDownloadInfo) items.get(position * 3 + i);
                holder.downloadInfo = downloadInfo;
                Bitmap iconBitmap = null;
                if (holder.downloadInfo.getIconPath() != null) {
                    iconBitmap = list.loadBitmap(holder.downloadInfo.getIconPath());
                }
                // Falls back to the placeholder when there is no icon path or no bitmap came back.
                if (iconBitmap == null) {
                    holder.image.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
                } else {
                    holder.image.setImageBitmap(iconBitmap);
                }
                final String themeId = holder.downloadInfo.getId();
                // A new listener on each bind captures this slot's id and entry, so a reused row
                // opens the theme it currently shows.
                itemView.setOnClickListener(new LocalThemeClickListener(this, themeId, downloadInfo));
                holder.title.setText(downloadInfo.getTitle());
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
