/*
 * Backs the theme grid with two parallel lists, themes and their ids, and builds each cell from a
 * reusable holder. Incoming pages pass a de-duplication filter that records every seen id in the
 * theme list's extras map, so clear resets the lists and that map together. Its scroll listener
 * sets the scrolling flag and the last visible index; while scrolling, covers come only from the
 * image cache, and the redraw on idle asks the loader for the missing ones.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class ThemeListAdapter extends BaseAdapter {

    final ThemeShopV6ThemeList themeList;

    GridView gridView;

    /**
     * Last on-screen position, set by the scroll listener and compared with getCount to detect the
     * end of the list.
     */
    int lastVisibleIndex = 0;

    /**
     * Themes in arrival order; themeIds holds their ids at the same indexes.
     */
    private List themes;

    // 已经加载好了的theme Ids
    private final ArrayList themeIds = new ArrayList();

    AsyncImageLoader imageCache;

    /**
     * True while the grid is flung or dragged; getView then reads covers only from the cache
     * instead of asking the loader.
     */
    boolean scrolling = false;
    
    AbsListView.OnScrollListener scrollListener;

    public ThemeListAdapter(ThemeShopV6ThemeList themeList, GridView gridView) {
        super();
        this.themeList = themeList;
        scrollListener = new ThemeListScrollListener(this);
        this.gridView = gridView;
        imageCache = new AsyncImageLoader();
        themes = new ArrayList();
        this.gridView.setOnScrollListener(scrollListener);
    }

    public ArrayList getThemeIds() {
        return themeIds;
    }

    /**
     * Appends only themes whose ids were not seen before, keeping themes and themeIds aligned
     * index by index; e.g. a page with ids a, b, a after a was loaded adds just b.
     */
    public void addThemes(List items) {
        List newthemes = filterNewThemes(items);
        this.themes.addAll(newthemes);
        for (int i=0;i<newthemes.size();i++) {
            this.themeIds.add(((ShopThemeItem) newthemes.get(i)).getThemeId());
        }
    }

    /**
     * 过滤掉主题id重复的主题
     */
    private List filterNewThemes(List themes) {
        final List newThemes = new ArrayList();
        
        for (int i=0;i<themes.size();i++) {
            final ShopThemeItem item = (ShopThemeItem) themes.get(i);
            final String themeId = item.getThemeId();
            // The extras map is the seen-id set; putting the id here also drops repeats within one
            // page.
            if (themeList.extras.get(themeId) == null) {
                themeList.extras.put(themeId,themeId);
                newThemes.add(item);
            }
        }
        
        return newThemes;
    }

    /**
     * Empties both lists and the seen-id map; without the map reset, reloaded themes would be
     * filtered out as duplicates.
     */
    public void clear() {
        this.themes.clear();
        this.themeIds.clear();
        themeList.extras.clear();
    }

    /**
     * @return 当前主题列表缓存
     */
    public List getThemes() {
        return themes;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int i) {
        return themes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int p, View convertView, ViewGroup parent) {
        ThemeListItemHolder holder = null;
        // 没有可复用的view时生成新的view
        if (convertView == null) {
            // The cell layout follows the theme list's three-column setting; a recycled view keeps
            // the layout it was built with.
            convertView = this.themeList.inflater.inflate((this.themeList.threeColumns ? R.layout.theme_shop_v6_theme_module_list_grid_item_three : R.layout.theme_shop_v6_theme_module_list_grid_item_two), null);
            holder = new ThemeListItemHolder(this.themeList, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ThemeListItemHolder) convertView.getTag();
        }

        ShopThemeItem theme = (ShopThemeItem) this.themes.get(p);
        holder.theme = theme;
        holder.thumbnail.setTag(theme.getCoverUrl());

        // 主题预览
        final String themeId = holder.theme.getThemeId();
        holder.thumbnail.setOnClickListener(new ThemeItemClickListener(this, themeId,p));
        // 主题操作
        if (holder.actionView != null) {
            holder.actionView.setOnClickListener(new ThemeItemActionListener(this, theme));
        }

        // 收藏状态, 点击无操作
        if (holder.favoriteView != null) {
            holder.favoriteView.setSelected(theme.getSelectedFlag() == 1);
            holder.favoriteView.setOnClickListener(new EmptyClickListener(this));
        }

        Drawable d = null;

        // 加载封面
        if (!scrolling) {
            // When idle the loader is asked for the cover, with a callback for a later result; a
            // null return leaves the placeholder below.
            d = imageCache.loadDrawable(theme.getCoverUrl(),new ThemeListImageCallback(this));
        } else if (imageCache.cache.containsKey(theme.getCoverUrl())) {
            // While scrolling only the cache is read; its entries are weak references, so a
            // collected drawable yields null and the placeholder.
            d  =(Drawable) ((WeakReference) this.imageCache.cache.get(theme.getCoverUrl())).get();
        } else {
            d = null;
        }

        if (d == null) {
            holder.thumbnail.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
        } else {
            holder.thumbnail.setImageDrawable(d);
        }
        

        // State 3 shows the apply label; states 1, 2, 6 and 7 show free text or an empty,
        // charge-coloured label; any other state shows download progress.
        switch (theme.state) {
            case 3:
                holder.statusView.setText(R.string.theme_shop_theme_apply);
                break;
            case 6:
            case 1:
            case 7:
            case 2:
                if (AppContextHolder.isFreePrice(theme.getPriceCode())) {
                    String textForFree = AppContextHolder.getString(R.string.text_for_free);
                    holder.statusView.setText(textForFree);
                    holder.statusView.setTextColor(themeList.getResources().getColor(R.color.theme_shop_v6_price_free));
                } else {
                    holder.statusView.setText("");
                    holder.statusView.setTextColor(themeList.getResources().getColor(R.color.theme_shop_v6_price_charge));
                }
                break;
            default:
                // Progress 0 reads as waiting, 100 as installing, anything else as a percentage
                // such as 42%.
                if (theme.progress == 0) {
                    holder.statusView.setText(R.string.theme_shop_v6_down_wait);
                } else if (theme.progress == 100) {
                    holder.statusView.setText(R.string.theme_shop_v2_theme_detail_installing_txt);
                } else {
                    holder.statusView.setText(theme.progress + "%");
                }
                break;
        }

        holder.titleView.setText(theme.getTitle());

        return convertView;
    }

    /**
     * Linear, case-insensitive search by id; returns the first match, or null for a null id or no
     * match.
     */
    public ShopThemeItem findTheme(String themeId) {
        ShopThemeItem resultItem = null;
        if (themeId != null) {
            for (int i = 0; i < themes.size(); i++) {
                ShopThemeItem item = (ShopThemeItem) themes.get(i);
                if (themeId.equalsIgnoreCase(item.getThemeId())) {
                    resultItem = item;
                    break;
                }
            }
        }
        return resultItem;
    }

    /**
     * Does nothing for a null or unknown id; on a match it sets state and progress and redraws the
     * grid so the status label refreshes.
     */
    public void updateThemeState(String themeId, int progress, int state, String path) {
        if (themeId != null) {
            ShopThemeItem item = findTheme(themeId);
            if (item != null) {
                item.state = state;
                item.progress = progress;
                notifyDataSetChanged();
            }
        }
    }
    
    
    
}
