/*
 * Feeds the module detail gallery with one full-screen page per image key. Each page is sized to
 * the screen width and the screen height minus the status bar. Images come from an
 * AsyncImageLoaderDetail; a page shows a placeholder until GalleryThumbCallback finds it by its
 * key tag and sets the image.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.nd.android.launcher91.themeshop.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.StatusBarUtils;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoaderDetail;

import java.util.ArrayList;
import java.util.List;

class ModuleGalleryAdapter extends BaseAdapter
{
  final LocalModuleDetailActivity activity;
  Gallery gallery;
  private LayoutInflater inflater;
  private AsyncImageLoaderDetail thumbLoader;
  /**
   * Image keys as strings; getView casts each entry to String and uses it as both tag and load
   * key.
   */
  private List items = new ArrayList();

  public ModuleGalleryAdapter(LocalModuleDetailActivity activity, Context context, Gallery gallery, List items)
  {
    this.activity = activity;
    this.inflater = LayoutInflater.from(context);
    this.thumbLoader = new AsyncImageLoaderDetail();
    this.gallery = gallery;
    this.items = items;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    // Past the end this returns null, while getView reads the list directly.
    if (position < this.items.size())
      return this.items.get(position);
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    // Each item's id is its position.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
      GalleryItemHolder holder = null;
      if (convertView == null) {
          convertView = this.inflater.inflate(R.layout.preview_page_main, null);
          holder = new GalleryItemHolder(this.activity, convertView);
          // Sizing happens only for newly inflated pages; recycled pages keep the size they were
          // given.
          ViewGroup.LayoutParams params = holder.thumbView.getLayoutParams();
          // Full screen below the status bar
          int i = DensityUtil.getScreenWidth(this.activity.context);
          // E.g. a 1080×1920 screen with a 72-pixel status bar gives pages of 1080×1848.
          int j = DensityUtil.getScreenHeight(this.activity.context) - StatusBarUtils.getStatusBarHeight(this.activity);
          params.width = i;
          params.height = j;
          holder.thumbView.setLayoutParams(params);
          convertView.setTag(holder);
      } else {
          holder = (GalleryItemHolder) convertView.getTag();
      }
      String key = (String) this.items.get(position);
      // Set before loading so the callback can find this page by key.
      holder.thumbView.setTag(key);
      // Null means the image is not yet available; the placeholder shows until the callback fills
      // it in.
      Drawable thumb = this.thumbLoader.loadDrawable(key, new GalleryThumbCallback(this));
      if (thumb == null) {
          holder.thumbView.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
      } else {
          holder.thumbView.setImageDrawable(thumb);
      }

      return convertView;
  }
}
