/*
 * Adapter for the tag grid: getView reuses or inflates an item view, sets the tag name and asks
 * AsyncImageLoader for the icon, showing a placeholder when none is ready. Each icon view is
 * tagged with its URL, so onImageLoaded can find the view still bound to that URL through the grid
 * and skip views recycled to another tag. setThemes replaces the whole tag list.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.model.ThemeTag;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;
import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

import java.util.ArrayList;
import java.util.List;

/** 标签格：图标与名称 */
class TagGridAdapter extends BaseAdapter implements ImageLoadListener {
    final ThemeShopV6TagList tagList;
    final GridView gridView;
    /**
     * Starts empty, so getCount is 0 before setThemes is called.
     */
    private List tags = new ArrayList();
    private final AsyncImageLoader imageLoader = new AsyncImageLoader();

    TagGridAdapter(ThemeShopV6TagList tagList, GridView gridView) {
        this.tagList = tagList;
        this.gridView = gridView;
    }

    public void setThemes(List tags) {
        // Keeps the caller's list itself, not a copy; nothing here notifies the grid, so new data
        // shows only after notifyDataSetChanged.
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled views keep their earlier content until the lines below overwrite it.
        if (view == null) {
            view = tagList.inflater.inflate(R.layout.theme_shop_v6_tag_list_item, parent, false);
        }
        ThemeTag tag = (ThemeTag) tags.get(position);
        ((TextView) view.findViewById(R.id.tag_title_1)).setText(tag.name);
        ImageView icon = (ImageView) view.findViewById(R.id.tag_img_1);
        // The tag is set before loading, so a callback for this URL finds this view; a recycled
        // view gets the new URL and stops matching the old one.
        icon.setTag(tag.iconUrl);
        // When this returns null the placeholder below is shown, and only onImageLoaded can
        // replace it.
        Drawable drawable = imageLoader.loadDrawable(tag.iconUrl, this);
        if (drawable != null) {
            icon.setImageDrawable(drawable);
        } else {
            icon.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
        }
        return view;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url) {
        // Null when no item view still carries this URL, for example after it scrolled away and
        // was reused.
        ImageView icon = (ImageView) gridView.findViewWithTag(url);
        if (icon != null && drawable != null) {
            icon.setImageDrawable(drawable);
        }
    }
}
