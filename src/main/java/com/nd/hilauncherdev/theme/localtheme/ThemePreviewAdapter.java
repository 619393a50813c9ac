/*
 * Supplies preview images to the detail screen in one of two modes: full-size pages for the
 * Gallery, or padded thumbnails for the grid. In the grid, the cell at selectedPage gets a white
 * background as its frame. selectPage is the single step that keeps the two in step, marking the
 * page in the grid adapter and moving the gallery.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

/**
 * 主题详情的预览图：大图一页一张，或缩略图一格一张（当前页的格子加框）
 */
class ThemePreviewAdapter extends BaseAdapter {
    final LocalThemeDetailActivity activity;
    private final List<Drawable> previews;
    private final boolean thumbnails;
    /** 当前页，缩略图中加框 */
    int selectedPage;

    ThemePreviewAdapter(LocalThemeDetailActivity activity, List<Drawable> previews, boolean thumbnails) {
        this.activity = activity;
        this.previews = previews;
        this.thumbnails = thumbnails;
    }

    /** 翻到第 page 页：大图转到该页，缩略图标出该页 */
    void selectPage(int page) {
        // This always updates the grid adapter through the activity, whichever adapter selectPage
        // is called on, so the frame follows the page.
        activity.gridAdapter.selectedPage = page;
        activity.gridAdapter.notifyDataSetChanged();
        // setSelection runs only when the gallery shows a different page, so the page it already
        // shows is not selected again.
        if (activity.gallery.getSelectedItemPosition() != page) {
            activity.gallery.setSelection(page);
        }
    }

    @Override
    public int getCount() {
        return previews.size();
    }

    @Override
    public Object getItem(int position) {
        return previews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, because each adapter creates only one kind of
        // ImageView.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(activity);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (thumbnails) {
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // The 2-pixel padding leaves a strip of background around the image; that strip
                // becomes the white frame.
                view.setPadding(2, 2, 2, 2);
            } else {
                view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        view.setImageDrawable(previews.get(position));
        if (thumbnails) {
            // The background is set on every bind, not only on creation, because a recycled cell
            // may still carry the frame from another position.
            view.setBackgroundColor(position == selectedPage ? Color.WHITE : Color.TRANSPARENT);
        }
        return view;
    }
}
