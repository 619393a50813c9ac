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

/**
 * Grid of local themes. The list passed in is used directly, so clearThemes and removeTheme change
 * the caller's list too.
 */
class LocalThemeGridAdapter
        extends BaseAdapter {
    final ThemeShopLocalThemeManagerView managerView;
    GridView gridView;
    private AsyncImageLoader thumbLoader;
    private List themes = new ArrayList();

    public LocalThemeGridAdapter(ThemeShopLocalThemeManagerView paramThemeShopLocalThemeManagerView, List paramList, GridView paramGridView) {
        this.managerView = paramThemeShopLocalThemeManagerView;
        this.gridView = paramGridView;
        this.thumbLoader = new AsyncImageLoader();
        this.themes = paramList;
    }

    @Override
    public int getCount() {
        return this.themes.size();
    }

    public void removeTheme(ThemeShopSimpleTheme paramThemeShopSimpleTheme) {
        // The index is read before removal so the selection can follow the shift. With selected 3
        // and index 1 removed, selected becomes 2. Removing the selected theme or an absent one
        // (-1) leaves it unchanged.
        int i = this.themes.indexOf(paramThemeShopSimpleTheme);
        this.themes.remove(paramThemeShopSimpleTheme);
        if ((-1 != i) && (this.managerView.selectedIndex > i)) {
            ThemeShopLocalThemeManagerView localManagerView = this.managerView;
            localManagerView.selectedIndex = (-1 + localManagerView.selectedIndex);
        }
    }

    public void clearThemes() {
        for (int i = 0; i < this.themes.size(); i++) {
            Drawable localDrawable = ((ThemeShopSimpleTheme) this.themes.get(i)).thumbnail;
            if (localDrawable != null) {
                // Detaching the callback keeps a thumbnail from holding its old view after the
                // list is emptied.
                localDrawable.setCallback(null);
            }
        }
        this.themes.clear();
    }

    @Override
    public Object getItem(int paramInt) {
        return getTheme(paramInt);
    }

    public ThemeShopSimpleTheme getTheme(int paramInt) {
        // A position past the end gives null, and getView then leaves the recycled cell as it was.
        if (paramInt >= this.themes.size()) {
            return null;
        }
        return (ThemeShopSimpleTheme) this.themes.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0L;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        GridItemHolder localGridItemHolder;
        if (paramView == null) {
            paramView = View.inflate(this.managerView.context, R.layout.theme_local_grid_item, null);
            localGridItemHolder = new GridItemHolder(this.managerView);
            localGridItemHolder.thumbView = ((ImageView) paramView.findViewById(R.id.theme_thumb));
            localGridItemHolder.usingView = ((ImageView) paramView.findViewById(R.id.theme_using));
            localGridItemHolder.upgradeView = ((ImageView) paramView.findViewById(R.id.theme_upgradeable));
            localGridItemHolder.nameView = ((TextView) paramView.findViewById(R.id.theme_name));
            paramView.setTag(localGridItemHolder);
        } else {
            localGridItemHolder = (GridItemHolder) paramView.getTag();
        }
        ThemeShopSimpleTheme localThemeShopSimpleTheme = getTheme(paramInt);
        if (localThemeShopSimpleTheme != null) {
            localGridItemHolder.nameView.setText(localThemeShopSimpleTheme.name);
            // Only the selected index shows the marker. INVISIBLE keeps the marker's space so
            // cells stay aligned.
            if (this.managerView.selectedIndex == paramInt) {
                localGridItemHolder.usingView.setVisibility(View.VISIBLE);
            } else {
                localGridItemHolder.usingView.setVisibility(View.INVISIBLE);
            }
            // The first entry is always the built-in default theme
            if (paramInt == 0) {
                Resources localResources = this.managerView.context.getResources();
                localGridItemHolder.thumbView.setImageDrawable(localResources.getDrawable(R.drawable.theme_shop_theme_default_thumb));
            } else {
                String str = ThemeActions.getThumbKey(localThemeShopSimpleTheme.packageName, localThemeShopSimpleTheme.type);
                // The key is the tag GridThumbCallback searches for, so a cell reused for another
                // theme ignores the late image.
                localGridItemHolder.thumbView.setTag(str);
                Drawable localDrawable = this.thumbLoader.loadDrawableAsync(str, localThemeShopSimpleTheme.packageName, new GridThumbCallback(this));
                // A null result shows the placeholder; the callback may replace it later.
                if (localDrawable == null) {
                    localGridItemHolder.thumbView.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
                } else {
                    localGridItemHolder.thumbView.setImageDrawable(localDrawable);
                }
                if (localThemeShopSimpleTheme.hasUpgrade) {
                    localGridItemHolder.upgradeView.setVisibility(View.VISIBLE);
                } else {
                    localGridItemHolder.upgradeView.setVisibility(View.INVISIBLE);
                }
            }
        }
        return paramView;
    }
}
