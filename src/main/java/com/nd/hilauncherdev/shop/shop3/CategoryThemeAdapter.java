package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.model.ThemeCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for category items; it keeps its own list, so callers of setData may reuse theirs.
 */
class CategoryThemeAdapter extends BaseAdapter
{
  final ThemeShopV2ForCategoryViewNew categoryView;
  GridView gridView;
  private AsyncImageLoader imageLoader;
  private List items = new ArrayList();

  public CategoryThemeAdapter(ThemeShopV2ForCategoryViewNew paramThemeShopV2ForCategoryViewNew, GridView paramGridView)
  {
    this.categoryView = paramThemeShopV2ForCategoryViewNew;
    this.gridView = paramGridView;
    this.imageLoader = new AsyncImageLoader();
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CategoryViewHolder localCategoryViewHolder;
    // New cells get a holder and a fixed image height from getHalfGridWidth; recycled cells reuse
    // the holder stored in their tag.
    if (paramView == null)
    {
      paramView = this.categoryView.inflater.inflate(R.layout.theme_shop_category_grid_item, null);
      localCategoryViewHolder = new CategoryViewHolder(this.categoryView, paramView);
      ViewGroup.LayoutParams localLayoutParams = localCategoryViewHolder.imageView.getLayoutParams();
      localLayoutParams.height = this.categoryView.getHalfGridWidth(this.categoryView.context);
      localCategoryViewHolder.imageView.setLayoutParams(localLayoutParams);
      paramView.setTag(localCategoryViewHolder);
    }
    else
    {
      localCategoryViewHolder = (CategoryViewHolder)paramView.getTag();
    }
    ThemeCategory localCategoryItem = (ThemeCategory)this.items.get(paramInt);
    // The item id tags the image view so the async callback can find this cell. A recycled cell's
    // old tag and image are replaced first.
    localCategoryViewHolder.imageView.setTag(localCategoryItem.coverUrl);
    localCategoryViewHolder.imageView.setImageDrawable(null);
    // The placeholder background shows until a drawable arrives.
    localCategoryViewHolder.imageView.setBackgroundResource(R.drawable.theme_shop_v6_theme_no_find_small);
    // A cached drawable is set now; otherwise the callback fills it in later by tag.
    Drawable localDrawable = this.imageLoader.loadDrawable(localCategoryItem.coverUrl, new CategoryImageCallback(this));
    if (localDrawable != null)
      localCategoryViewHolder.imageView.setImageDrawable(localDrawable);
    localCategoryViewHolder.nameView.setText(localCategoryItem.name);
    return paramView;
  }

  public void setData(List paramList)
  {
    // Replaces all items, then refreshes the grid.
    this.items.clear();
    this.items.addAll(paramList);
    notifyDataSetChanged();
  }
}
