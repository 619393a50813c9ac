package com.nd.hilauncherdev.launcher.search.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.launcher.search.loader.SearchIconCallback;
import com.nd.hilauncherdev.net.HttpRequest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索界面广告的图标与横幅图片：已载入的直接返回，否则在后台下载，完成后在主线程回调（失败时回调null）
 */
public class PopularImageLoader {
    private static final PopularImageLoader INSTANCE = new PopularImageLoader();
    private final Map<String, Drawable> cache = new HashMap<String, Drawable>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PopularImageLoader getInstance() {
        return INSTANCE;
    }

    public Drawable loadIcon(String url, SearchIconCallback callback) {
        return load(url, callback, 0, 0);
    }

    /** 横幅按宽width、高height缩放 */
    public Drawable loadBanner(Context context, String url, SearchIconCallback callback, int height, int width) {
        return load(url, callback, width, height);
    }

    private synchronized Drawable load(final String url, final SearchIconCallback callback, final int width, final int height) {
        if (TextUtils.isEmpty(url)) {
            callback.onIconLoaded(null, url);
            return null;
        }
        Drawable cached = cache.get(url);
        if (cached != null) {
            return cached;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                final Drawable drawable = download(url, width, height);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onIconLoaded(drawable, url);
                    }
                });
            }
        });
        return null;
    }

    private Drawable download(String url, int width, int height) {
        HttpURLConnection conn = null;
        try {
            conn = HttpRequest.open(url);
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) {
                return null;
            }
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            Drawable drawable = new BitmapDrawable(bitmap);
            synchronized (this) {
                cache.put(url, drawable);
            }
            return drawable;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** 释放已载入的图片 */
    public synchronized void release() {
        cache.clear();
    }
}
