package com.nd.hilauncherdev.shop.shop3.customview.switchview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoaderDetail;
import com.nd.hilauncherdev.shop.shop3.ImageLoadListener;

import java.util.ArrayList;

/**
 * Full-screen preview of a theme's images (extras imageUrlList, curImagePostion): swipe between
 * them; the dots show the current one.
 */
public class ScrollPreviewImgActivity extends Activity {
    ArrayList<String> imageUrls;
    Gallery gallery;
    PageControlView pageControl;
    private final AsyncImageLoaderDetail imageLoader = new AsyncImageLoaderDetail();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.theme_shop_v6_theme_detail_gallerypreview);
        imageUrls = getIntent().getStringArrayListExtra("imageUrlList");
        if (imageUrls == null) {
            imageUrls = new ArrayList<String>();
        }
        int position = getIntent().getIntExtra("curImagePostion", 0);
        pageControl = (PageControlView) findViewById(R.id.pageControl);
        pageControl.setPageCount(imageUrls.size());
        gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(new PreviewAdapter());
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                pageControl.setCurrentPage(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        gallery.setSelection(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageLoader.clearCache();
    }

    /** One full-screen image a URL, loaded in the background; the placeholder until it comes. */
    private class PreviewAdapter extends BaseAdapter implements ImageLoadListener {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(ScrollPreviewImgActivity.this);
                image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            String url = ThemeApi.encodeUrl(imageUrls.get(position));
            image.setTag(url);
            Drawable drawable = imageLoader.loadDrawable(url, this);
            if (drawable == null) {
                image.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
            } else {
                image.setImageDrawable(drawable);
            }
            return image;
        }

        @Override
        public void onImageLoaded(Drawable drawable, String url) {
            ImageView image = (ImageView) gallery.findViewWithTag(url);
            if (image != null && drawable != null) {
                image.setImageDrawable(drawable);
            }
        }
    }
}
