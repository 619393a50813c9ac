/*
 * Holds the preview image view of one gallery page, looked up once in the inflated page so later
 * calls can reuse it through the view's tag.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.view.View;
import android.widget.ImageView;

import com.nd.android.launcher91.themeshop.R;

class GalleryItemHolder
{
  final LocalModuleDetailActivity activity;
  public ImageView thumbView;

  public GalleryItemHolder(LocalModuleDetailActivity activity, View view)
  {
    this.activity = activity;
    this.thumbView = ((ImageView)view.findViewById(R.id.preview_page_main_image));
  }
}
