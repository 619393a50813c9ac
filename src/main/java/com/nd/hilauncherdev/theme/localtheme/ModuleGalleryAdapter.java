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

/**
 * Full-screen gallery of module preview images. Items are image keys, cast to String in getView.
 */
class ModuleGalleryAdapter extends BaseAdapter
{
  final LocalModuleDetailActivity activity;
  Gallery gallery;
  private LayoutInflater inflater;
  private AsyncImageLoaderDetail thumbLoader;
  private List items = new ArrayList();

  public ModuleGalleryAdapter(LocalModuleDetailActivity paramLocalModuleDetailActivity, Context paramContext, Gallery paramGallery, List paramList)
  {
    this.activity = paramLocalModuleDetailActivity;
    this.inflater = LayoutInflater.from(paramContext);
    this.thumbLoader = new AsyncImageLoaderDetail();
    this.gallery = paramGallery;
    this.items = paramList;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    if (paramInt < this.items.size())
      return this.items.get(paramInt);
    return null;
  }

  @Override
  public long getItemId(int paramInt)
  {
    // Unlike the grid adapters, ids here are the positions.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
      GalleryItemHolder localGalleryItemHolder = null;
      if (paramView == null) {
          paramView = this.inflater.inflate(R.layout.preview_page_main, null);
          localGalleryItemHolder = new GalleryItemHolder(this.activity, paramView);
          // The size is set only when a view is inflated. Recycled views keep the size they were
          // created with.
          ViewGroup.LayoutParams localLayoutParams = localGalleryItemHolder.thumbView.getLayoutParams();
          // Full screen below the status bar
          int i = DensityUtil.getScreenWidth(this.activity.context);
          int j = DensityUtil.getScreenHeight(this.activity.context) - StatusBarUtils.getStatusBarHeight(this.activity);
          localLayoutParams.width = i;
          localLayoutParams.height = j;
          localGalleryItemHolder.thumbView.setLayoutParams(localLayoutParams);
          paramView.setTag(localGalleryItemHolder);
      } else {
          localGalleryItemHolder = (GalleryItemHolder) paramView.getTag();
      }
      String str = (String) this.items.get(paramInt);
      // The tag ties this view to its key, so GalleryThumbCallback updates only the item still
      // showing it.
      localGalleryItemHolder.thumbView.setTag(str);
      Drawable localDrawable = this.thumbLoader.loadDrawable(str, new GalleryThumbCallback(this));
      // A null result shows the placeholder until the callback supplies the image.
      if (localDrawable == null) {
          localGalleryItemHolder.thumbView.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
      } else {
          localGalleryItemHolder.thumbView.setImageDrawable(localDrawable);
      }

      return paramView;
  }
}
