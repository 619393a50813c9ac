/*
 * Feeds a ranking ListView from a list of ShopThemeItems. Row 0 shows the first item as a large
 * featured entry, and each later row shows up to three grid cells with rank badges. addItems drops
 * any theme id already recorded in the owner's extras map and keeps a parallel id list for the
 * detail screen. The scroll listener flips the scrolling flag, so getView uses only cached images
 * while the list moves. Download broadcasts reach updateItemState, which stores the new state and
 * progress and redraws the list.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class ThemeRankingAdapter extends BaseAdapter {

    /**
     * The owner supplies the context, inflater, placeId, the threeColumns layout choice, and the
     * extras map used to drop repeated theme ids.
     */
    final ThemeShopV6ThemeRankingList owner;
    private List<ShopThemeItem> items;   
    AsyncImageLoader imageLoader;
    ListView listView;
    /**
     * Written by the scroll listener as a row index, not an item index.
     */
    int lastVisibleIndex = 0;
    /**
     * Kept parallel to items: entry i is the id of item i, so the positions passed to the detail
     * screen index both lists.
     */
    private final ArrayList<String> themeIds = new ArrayList<String>();
    /**
     * True during a touch scroll or a fling. getView then reads only the image cache and starts no
     * new loads.
     */
    boolean scrolling = false;

    /**
     * Field initializers run before the constructor body, so the listener already exists when the
     * constructor registers it.
     */
    AbsListView.OnScrollListener scrollListener = new RankingScrollListener(this);

    public ThemeRankingAdapter(ThemeShopV6ThemeRankingList owner, ListView listView) {
        this.owner = owner;
        this.listView = listView;
        this.imageLoader = new AsyncImageLoader();
        this.items = new ArrayList<ShopThemeItem>();
        this.listView.setOnScrollListener(this.scrollListener);
    }
    
    public ArrayList<String> getThemeIds() {
        return themeIds;
    }

    /**
     * Does not call notifyDataSetChanged; new rows appear only when the list is next redrawn.
     */
    public void addItems(List<ShopThemeItem> newItems) {
        final List<ShopThemeItem> added = this.filterNew(newItems);
        this.items.addAll(added);
        for (int i = 0; i < added.size(); i++) {
            this.themeIds.add(added.get(i).getThemeId());
        }
    }

    /**
     * owner.extras serves as a seen-set across calls. Each id is recorded before the next item is
     * checked, so a repeat within the same batch is also dropped.
     */
    private List<ShopThemeItem> filterNew(final List<ShopThemeItem> newItems) {
        final ArrayList result = new ArrayList();
        for (int i = 0; i < newItems.size(); i++) {
            final ShopThemeItem item = newItems.get(i);
            final String themeId = item.getThemeId();
            if (this.owner.extras.get(themeId) == null) {
                this.owner.extras.put(themeId, themeId);
                result.add(item);
            }
        }
        return result;
    }

    public List<ShopThemeItem> getItems() {
        return this.items;
    }

    // Row 0 holds the top item; the remaining items are shown three per row.
    public int getCount() {
        // Examples: 1 item gives 2 / 3 + 1 = 1 row; 4 items give 5 / 3 + 1 = 2 rows (top item plus
        // cells 1–3); 5 items give 3 rows, and the last row shows only item 4. An empty list gives
        // 0 rows.
        return this.items.size() > 0 ? (this.items.size() + 1) / 3 + 1 : 0;
    }

    public Object getItem(final int position) {
        return this.items.get(position);
    }

    public long getItemId(final int position) {
        return (long) position;
    }

    public View getView(final int position, View contentView, final ViewGroup parent) {
        Drawable drawable;
        // Rows are reused through a RankingRowHolder stored as the view's tag. The layout is
        // chosen by owner.threeColumns only when a new row is inflated.
        if (contentView == null) {
            if (this.owner.threeColumns) {
                contentView = this.owner.inflater.inflate(R.layout.theme_shop_v6_ranking_grid_items, null);
            } else {
                contentView = this.owner.inflater.inflate(
                R.layout.theme_shop_v6_theme_module_list_grid_item_two, null);
            }
            RankingRowHolder holder = new RankingRowHolder(this.owner, contentView);
            contentView.setTag(holder);
        }
        RankingRowHolder holder = (RankingRowHolder) contentView.getTag();
        if (position == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.gridLayout.setVisibility(View.GONE);
            // A fresh TopItemHolder is built on every call, wrapping the reused topLayout.
            final TopItemHolder topHolder = new TopItemHolder(this.owner, holder.topLayout);
            final ShopThemeItem topItem = this.items.get(position);
            topHolder.item = topItem;
            // Tagging the thumbnail with its image URL lets an image listener find this view by
            // that tag later.
            topHolder.thumbnail.setTag(topItem.getImageUrl());
            final String themeId = topHolder.item.getThemeId();
            topHolder.thumbnail.setOnClickListener(new FeaturedClickListener(this, themeId, position));
            topHolder.actionButton.setOnClickListener(new FeaturedActionClickListener(this, themeId, position));
            // While scrolling, only URLs already in the cache are used. Cache values are
            // WeakReferences whose get() can return null, and that case falls through to the
            // placeholder.
            if (!this.scrolling) {
                drawable = this.imageLoader.loadDrawable(topItem.getImageUrl(),
                        new FeaturedImageListener(this));
            } else {
                if (this.imageLoader.cache.containsKey(topItem.getImageUrl())) {
                    drawable = (Drawable) ((WeakReference) this.imageLoader.cache.get(topItem.getImageUrl())).get();
                } else {
                    drawable = null;
                }
            }
            if (drawable == null) {
                topHolder.thumbnail.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
            } else {
                topHolder.thumbnail.setImageDrawable(drawable);
            }
            // State 3 shows the apply text. States 1, 2, 6 and 7 show the downloading text while
            // the download id is active, and blank text otherwise. Any other state shows progress:
            // 0 is waiting, 100 is installing, and anything else is a percentage, for example 42
            // gives "42%".
            if (topHolder.item.state == 3) {
                topHolder.actionButton.setText(R.string.theme_shop_theme_apply);
            } else if (topHolder.item.state == 3 || topHolder.item.state == 6
                    || topHolder.item.state == 1 || topHolder.item.state == 7
                    || topHolder.item.state == 2) {
                if (AppContextHolder.isDownloading(topItem.getDownloadId())) {
                    final String downloadingText = AppContextHolder.getString(R.string.theme_shop_theme_downloading);
                    topHolder.actionButton.setText(downloadingText);
                    topHolder.actionButton.setTextColor(this.owner.getResources().getColor(R.color.white));
                } else {
                    topHolder.actionButton.setText("");
                    topHolder.actionButton.setTextColor(this.owner.getResources().getColor(R.color.white));
                }
            } else if (topHolder.item.progress == 0) {
                topHolder.actionButton.setText(R.string.theme_shop_v6_down_wait);
            } else if (topHolder.item.progress == 100) {
                topHolder.actionButton.setText(R.string.theme_shop_v2_theme_detail_installing_txt);
            } else {
                topHolder.actionButton.setText(topHolder.item.progress+"%");
            }
            topHolder.titleView.setText(topItem.getName());
            String sizeText = com.nd.hilauncherdev.shop.util.StringUtil.normalizeSize(topItem.getSize());
            // An empty or null size is treated as 0.0. Float.parseFloat throws
            // NumberFormatException on any other non-numeric text.
            if (sizeText == null || "".equals(sizeText)) {
                sizeText = "0.0";
            }
            // Dividing by 1048576 (1024 × 1024) converts to megabytes. For example, "3145728"
            // gives 3.0, shown as "3.0MB".
            float sizeMb = Float.parseFloat(sizeText) / 1048576.0F;
            // Rounds half up to two decimals. For example, 1.23456 becomes 1.23.
            final BigDecimal rounded = new BigDecimal(sizeMb).setScale(2, BigDecimal.ROUND_HALF_UP);
            sizeMb = rounded.floatValue();
            topHolder.sizeView.setText(sizeMb + "MB");
            topHolder.downloadCountView.setText(this.owner.getResources().getString(
                    R.string.theme_shop_theme_downloading)
                    + ":" + topItem.getDownloadCount());
        } else {
            holder.topLayout.setVisibility(View.GONE);
            holder.gridLayout.setVisibility(View.VISIBLE);
            final GridRowHolder rowHolder = new GridRowHolder(this.owner, holder.gridLayout);
            // All three badges are hidden first, so a recycled row never keeps badges from its
            // previous binding.
            for (int ii = 0; ii < 3; ii++) {
                rowHolder.rankBadges[ii].setVisibility(View.GONE);
            }
            for (int i = 0; i < 3; i++) {
                final View cell = rowHolder.cells[i];
                // The cell's item index is (position - 1) * 3 + i + 1, and the cell is drawn only
                // when that index is within items. For example, row 1, column 2 is index 3 and is
                // drawn only when there are at least 4 items.
                if ((position - 1) * 3 + i < this.items.size() - 1) {
                    cell.setVisibility(View.VISIBLE);
                    // The rank shown is the item index + 1, with the top item as rank 1. Indexes
                    // 1–2 (ranks 2–3) get a purple badge, indexes 3–9 (ranks 4–10) a gray one, and
                    // later cells no badge.
                    if ((position - 1) * 3 + i + 1 < 3) {
                        rowHolder.rankBadges[i].setVisibility(View.VISIBLE);
                        rowHolder.rankTexts[i].setText("" + ((position - 1) * 3 + i + 2));
                        rowHolder.rankBackgrounds[i].setBackgroundResource(R.drawable.theme_shop_v6_ranking_purple_bj);
                    } else {
                        if ((position - 1) * 3 + i + 1 < 10) {
                            rowHolder.rankBadges[i].setVisibility(View.VISIBLE);
                            rowHolder.rankTexts[i].setText("" + ((position - 1) * 3 + i + 2));
                            rowHolder.rankBackgrounds[i].setBackgroundResource(R.drawable.theme_shop_v6_ranking_gray_bj);
                        } else {
                            rowHolder.rankBadges[i].setVisibility(View.GONE);
                        }
                    }
                    final GridItemHolder cellHolder = new GridItemHolder(
                            this.owner, cell);
                    final ShopThemeItem cellItem = this.items
                            .get((position - 1) * 3 + i + 1);
                    cellHolder.item = cellItem;
                    cellHolder.thumbnail.setTag(cellItem.getImageUrl());
                    final String cellThemeId = cellHolder.item.getThemeId();
                    cellHolder.thumbnail.setOnClickListener(new ItemClickListener(this, cellThemeId, (position - 1) * 3 + i + 1));
                    // The download area and favorite icon are wired only when the inflated layout
                    // contains them.
                    if (cellHolder.downloadLayout != null) {
                        cellHolder.downloadLayout.setOnClickListener(new DownloadClickListener(this, cellItem));
                    }
                    if (cellHolder.storeIcon != null) {
                        // A favorite flag of 1 shows the icon as selected; any other value clears
                        // it.
                        if (cellItem.getFavoriteFlag() == 1) {
                            cellHolder.storeIcon.setSelected(true);
                        } else {
                            cellHolder.storeIcon.setSelected(false);
                        }

                        cellHolder.storeIcon.setOnClickListener(new NoOpClickListener(this));
                    }
                    
                    Drawable cellDrawable;
                    // Image handling matches the featured item: load when idle, otherwise use only
                    // the weak cache entry, and show the placeholder when no drawable is
                    // available.
                    if (!this.scrolling) {
                        cellDrawable = this.imageLoader.loadDrawable(cellItem.getImageUrl(), new ItemImageListener(this));
                    } else {
                        if (this.imageLoader.cache.containsKey(cellItem.getImageUrl())) {
                            cellDrawable = (Drawable) ((WeakReference) this.imageLoader.cache.get(cellItem.getImageUrl())).get();
                        } else {
                            cellDrawable = null;
                        }
                    }
                   
                    if (cellDrawable == null) {
                        cellHolder.thumbnail
                                .setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
                    } else {
                        cellHolder.thumbnail.setImageDrawable(cellDrawable);
                    }
                    // This uses the same state and progress rules as the featured item but writes
                    // to priceView. It uses the free colour while downloading and the charge
                    // colour otherwise.
                    if (cellHolder.item.state == 3) {
                        cellHolder.priceView
                                .setText(R.string.theme_shop_theme_apply);
                    } else if (cellHolder.item.state == 3
                            || cellHolder.item.state == 6
                            || cellHolder.item.state == 1
                            || cellHolder.item.state == 7
                            || cellHolder.item.state == 2) {
                        if (AppContextHolder.isDownloading(cellItem.getDownloadId())) {
                            final String cellDownloadingText = AppContextHolder
                                    .getString(R.string.theme_shop_theme_downloading);
                            cellHolder.priceView.setText(cellDownloadingText);
                            cellHolder.priceView
                                    .setTextColor(this.owner.getResources()
                                            .getColor(
                                                    R.color.theme_shop_v6_price_free));
                        } else {
                            cellHolder.priceView.setText("");
                            cellHolder.priceView
                                    .setTextColor(this.owner.getResources()
                                            .getColor(
                                                    R.color.theme_shop_v6_price_charge));
                        }
                    } else if (cellHolder.item.progress == 0) {
                        cellHolder.priceView
                        .setText(R.string.theme_shop_v6_down_wait);
                    } else if (cellHolder.item.progress == 100) {
                        cellHolder.priceView
                                .setText(R.string.theme_shop_v2_theme_detail_installing_txt);
                    } else {
                        cellHolder.priceView.setText(cellHolder.item.progress+"%");
                    } 
                    cellHolder.titleView.setText(cellItem.getName());
                } else {
                    // Cells past the last item are hidden, so a short final row shows only its
                    // filled cells.
                    cell.setVisibility(View.GONE);
                }
            }
        }
        return contentView;
    }

    /**
     * Linear, case-insensitive search that returns the first item whose theme id matches. It
     * returns null when themeId is null or nothing matches.
     */
    public ShopThemeItem findItem(final String themeId) {
        ShopThemeItem found = null;
        if (themeId != null) {
            for (int i = 0; i < this.items.size(); i++) {
                found = this.items.get(i);
                if (themeId.equalsIgnoreCase(found.getThemeId())) {
                    break;
                }
                found = null;
            }
        }
        return found;
    }

    /**
     * An unknown or null themeId changes nothing. For a match, state and progress are stored and
     * the whole list is redrawn, since the switch has only a default branch.
     */
    public void updateItemState(final String themeId, final int progress,
            final int state, final String extra) {
        if (themeId != null) {
            final ShopThemeItem item = this.findItem(themeId);
            if (item != null) {
                item.state = state;
                item.progress = progress;
                switch (state) {
                    default:
                        this.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

}
