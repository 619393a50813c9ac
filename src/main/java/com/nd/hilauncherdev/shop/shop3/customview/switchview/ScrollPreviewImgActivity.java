/*
 * Builds a full-screen Gallery whose adapter shows one ImageView per URL. Each view gets
 * AsyncImageLoader's return value, or a placeholder when that is null. The activity is the
 * loader's listener, and onImageLoaded finds the waiting view by its URL tag and swaps in the
 * picture. A missing URL list gives an empty gallery.
 */
package com.nd.hilauncherdev.shop.shop3.customview.switchview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;
import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

import java.util.ArrayList;

/**
 * 全屏预览：extra "imageUrlList" 的大图，左右滑动，从 "curImagePostion" 那张开始
 */
public class ScrollPreviewImgActivity extends Activity implements ImageLoadListener {
    private final AsyncImageLoader imageLoader = new AsyncImageLoader();
    Gallery gallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform only accepts window features
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("imageUrlList");
        gallery = new Gallery(this);
        // Resource id 0 is never inflated, because getView is overridden to build the ImageViews
        // itself.
        gallery.setAdapter(new ArrayAdapter<String>(this, 0, urls == null ? new ArrayList<String>() : urls) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = view == null ? new ImageView(getContext()) : (ImageView) view;
                image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The tag is set on every bind, including recycled views, so a late result for a
                // URL this view no longer shows cannot be found through it.
                image.setTag(getItem(position));
                Drawable drawable = imageLoader.loadDrawable(getItem(position), ScrollPreviewImgActivity.this);
                if (drawable != null) {
                    image.setImageDrawable(drawable);
                } else {
                    image.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
                }
                return image;
            }
        });
        gallery.setSelection(getIntent().getIntExtra("curImagePostion", 0));
        setContentView(gallery);
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url) {
        ImageView image = (ImageView) gallery.findViewWithTag(url);
        // The view may have scrolled away, and a null drawable keeps the placeholder.
        if (image != null && drawable != null) {
            image.setImageDrawable(drawable);
        }
    }
}
