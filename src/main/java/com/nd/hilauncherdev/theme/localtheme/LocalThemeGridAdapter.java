/*
 * Backs the local theme grid of ThemeShopLocalThemeManagerView with a list of ThemeShopSimpleTheme
 * entries. Each cell shows the theme's name, an in-use marker when its position equals the
 * manager's selectedIndex, and, after the first row, a thumbnail and upgrade badge. Thumbnails
 * load through an AsyncImageLoader, with GridThumbCallback placing late images by tag. removeTheme
 * keeps the manager's selectedIndex on the same theme when earlier rows disappear.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.ThemeShopSimpleTheme;

import java.util.ArrayList;
import java.util.List;

class LocalThemeGridAdapter
        extends BaseAdapter {
    final ThemeShopLocalThemeManagerView managerView;
    /**
     * Read by GridThumbCallback; a null grid makes late thumbnails get dropped.
     */
    GridView gridView;
    private AsyncImageLoader thumbLoader;
    private List themes = new ArrayList();

    public LocalThemeGridAdapter(ThemeShopLocalThemeManagerView managerView, List themes, GridView gridView) {
        this.managerView = managerView;
        this.gridView = gridView;
        this.thumbLoader = new AsyncImageLoader();
        // The caller's list object itself is kept, so clearThemes and removeTheme change that same
        // list.
        this.themes = themes;
    }

    @Override
    public int getCount() {
        return this.themes.size();
    }

    public void removeTheme(ThemeShopSimpleTheme theme) {
        // The index must be taken before removal so the selection shift below knows where the gap
        // was.
        int i = this.themes.indexOf(theme);
        this.themes.remove(theme);
        // Only removal before the selection shifts it; e.g. selectedIndex 5 and a theme removed at
        // 2 gives 4, while removal at 5 or later leaves it alone.
        if ((-1 != i) && (this.managerView.selectedIndex > i)) {
            ThemeShopLocalThemeManagerView manager = this.managerView;
            manager.selectedIndex = (-1 + manager.selectedIndex);
        }
    }

    public void clearThemes() {
        for (int i = 0; i < this.themes.size(); i++) {
            Drawable thumb = ((ThemeShopSimpleTheme) this.themes.get(i)).thumbnail;
            if (thumb != null) {
                // Clearing each thumbnail's callback drops the drawable's link back to the view it
                // was drawn in before the list is emptied.
                thumb.setCallback(null);
            }
        }
        this.themes.clear();
    }

    @Override
    public Object getItem(int position) {
        return getTheme(position);
    }

    /**
     * Returns null past the end; getView then returns the view with its old content.
     */
    public ThemeShopSimpleTheme getTheme(int position) {
        if (position >= this.themes.size()) {
            return null;
        }
        return (ThemeShopSimpleTheme) this.themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.managerView.context, R.layout.theme_local_grid_item, null);
            holder = new GridItemHolder(this.managerView);
            holder.thumbView = ((ImageView) convertView.findViewById(R.id.theme_thumb));
            holder.usingView = ((ImageView) convertView.findViewById(R.id.theme_using));
            holder.upgradeView = ((ImageView) convertView.findViewById(R.id.theme_upgradeable));
            holder.nameView = ((TextView) convertView.findViewById(R.id.theme_name));
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        ThemeShopSimpleTheme theme = getTheme(position);
        if (theme != null) {
            holder.nameView.setText(theme.name);
            if (this.managerView.selectedIndex == position) {
                holder.usingView.setVisibility(View.VISIBLE);
            } else {
                holder.usingView.setVisibility(View.INVISIBLE);
            }
            // The first entry is always the built-in default theme
            if (position == 0) {
                // The default theme uses a bundled image and never goes through the loader or the
                // upgrade badge.
                Resources res = this.managerView.context.getResources();
                holder.thumbView.setImageDrawable(res.getDrawable(R.drawable.theme_shop_theme_default_thumb));
            } else {
                // The key comes from package name and type and also becomes the cell's tag, which
                // GridThumbCallback matches.
                String thumbKey = ThemeActions.getThumbKey(theme.packageName, theme.type);
                holder.thumbView.setTag(thumbKey);
                // The loader gets a new callback per call; a cached image comes back at once,
                // otherwise null and the placeholder shows.
                Drawable thumb = this.thumbLoader.loadDrawableAsync(thumbKey, theme.packageName, new GridThumbCallback(this));
                if (thumb == null) {
                    holder.thumbView.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
                } else {
                    holder.thumbView.setImageDrawable(thumb);
                }
                if (theme.hasUpgrade) {
                    holder.upgradeView.setVisibility(View.VISIBLE);
                } else {
                    holder.upgradeView.setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }
}
