/*
 * Grid adapter for theme categories: it keeps its own copy of the category list, inflates cells
 * that show a cover image and a name, and loads covers asynchronously. Each cell's ImageView is
 * tagged with its cover URL so CategoryImageCallback can find the cell later, and each image is
 * given a height of half the grid width.
 */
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

class CategoryThemeAdapter extends BaseAdapter
{
  final ThemeShopV2ForCategoryViewNew categoryView;
  GridView gridView;
  private AsyncImageLoader imageLoader;
  /**
   * Filled only through setData, which copies the given list, so later changes to the caller's
   * list appear only after setData runs again.
   */
  private List items = new ArrayList();

  public CategoryThemeAdapter(ThemeShopV2ForCategoryViewNew categoryView, GridView gridView)
  {
    this.categoryView = categoryView;
    this.gridView = gridView;
    this.imageLoader = new AsyncImageLoader();
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    CategoryViewHolder holder;
    // The image height is set once, when a cell is created; recycled cells keep that height.
    if (convertView == null)
    {
      convertView = this.categoryView.inflater.inflate(R.layout.theme_shop_category_grid_item, null);
      holder = new CategoryViewHolder(this.categoryView, convertView);
      ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
      params.height = this.categoryView.getHalfGridWidth(this.categoryView.context);
      holder.imageView.setLayoutParams(params);
      convertView.setTag(holder);
    }
    else
    {
      holder = (CategoryViewHolder)convertView.getTag();
    }
    ThemeCategory category = (ThemeCategory)this.items.get(position);
    // Tag and placeholder are reset before loading so that a recycled cell neither shows nor
    // receives the previous category's cover.
    holder.imageView.setTag(category.coverUrl);
    holder.imageView.setImageDrawable(null);
    holder.imageView.setBackgroundResource(R.drawable.theme_shop_v6_theme_no_find_small);
    // A non-null result is shown at once; otherwise the cell keeps the placeholder until the
    // callback finds it by tag.
    Drawable drawable = this.imageLoader.loadDrawable(category.coverUrl, new CategoryImageCallback(this));
    if (drawable != null)
      holder.imageView.setImageDrawable(drawable);
    holder.nameView.setText(category.name);
    return convertView;
  }

  public void setData(List data)
  {
    this.items.clear();
    this.items.addAll(data);
    notifyDataSetChanged();
  }
}
