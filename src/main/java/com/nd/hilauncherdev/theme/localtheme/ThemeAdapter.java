/*
 * Grid adapter over a list of ThemeItem. Each cell shows the theme's name, a marker when it sits
 * at the owner's selectedIndex, and a thumbnail. Position 0 always uses a fixed drawable. Other
 * thumbnails are loaded through AsyncImageLoader from a path built by ThemeActions, with a
 * placeholder until the image is ready, and V6 themes with a thumbnail show that instead.
 * removeTheme keeps selectedIndex on the same theme when an earlier entry goes.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.data.ThemeItem;

import java.util.ArrayList;
import java.util.List;

class ThemeAdapter
        extends BaseAdapter {
    final LocalThemeManagerView owner;
    GridView gridView;
    /**
     * The constructor stores the caller's own list rather than a copy, so removeTheme and clear
     * also change that list.
     */
    private List items = new ArrayList();
    private AsyncImageLoader imageLoader;

    public Object getItem(int position) {
        return getTheme(position);
    }

    public ThemeAdapter(LocalThemeManagerView localthememanagerview, List datas, GridView v) {
        super();
        owner = localthememanagerview;
        gridView = v;
        imageLoader = new AsyncImageLoader();
        items = datas;
    }

    public int getCount() {
        return items.size();
    }

    public void removeTheme(ThemeItem theme) {
        // Example: with selectedIndex 3, removing index 1 moves the selection to 2. Removing index
        // 3 or later leaves it as it is, and a theme not in the list (idx -1) changes nothing.
        int idx = items.indexOf(theme);
        items.remove(theme);
        if (-1 != idx) {
            if (owner.selectedIndex > idx) {
                owner.selectedIndex--;
            }
        }
    }

    public void clear() {
        // Drawable callbacks are cleared before the list is emptied so that thumbnails stop
        // referring to the views that showed them.
        for (int i = 0; i < items.size(); i++) {
            Drawable d = ((ThemeItem) items.get(i)).thumbnail;
            if (d != null) {
                d.setCallback(null);
            }
        }
        items.clear();
    }

    public ThemeItem getTheme(int position) {
        // Positions past the end return null instead of throwing.
        return position >= items.size() ? null : (ThemeItem) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocalThemeViewHolder holder;
        // Each row is inflated once and then reused. Its holder caches the four child views in the
        // row's tag.
        if (convertView == null) {
            convertView = View.inflate(owner.context, 2130903312, null);
            holder = new LocalThemeViewHolder(owner);
            holder.thumbView = (ImageView) convertView.findViewById(2131166306);
            holder.usingView = (ImageView) convertView.findViewById(2131166307);
            holder.upgradeView = (ImageView) convertView.findViewById(2131166308);
            holder.nameView = (TextView) convertView.findViewById(2131166309);
            convertView.setTag(holder);
        } else {
            holder = (LocalThemeViewHolder) convertView.getTag();
        }
        // 展现主题
        ThemeItem theme = getTheme(position);
        if (theme != null) {
            holder.nameView.setText(theme.enName);
            if (owner.selectedIndex == position) {
                holder.usingView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row's layout size the same whether or not
                // the marker shows.
                holder.usingView.setVisibility(View.INVISIBLE);
            }

            // 默认主题
            if (position == 0) {
                holder.thumbView.setImageDrawable(owner.context.getResources().getDrawable(2130838894));
            } else {
                String imagePath = ThemeActions.getThumbPath(theme.id, theme.type);
                holder.thumbView.setTag(imagePath);
                // 如果当前缩略图找到了，展示出来。如果当前缩略图没找到，异步加载出来
                Drawable draw = imageLoader.loadDrawableAsync(imagePath, theme.id,
                        new HostThumbCallback(this));

                if (draw == null) {
                    holder.thumbView.setImageResource(2130839062);
                } else {
                    holder.thumbView.setImageDrawable(draw);
                }

                // V6主题
                if (theme.isV6 && theme.thumbnail != null) {
                    holder.thumbView.setImageDrawable(theme.thumbnail);
                }
            }
        }
        return convertView;
    }
}
