/*
 * Keeps downloaded icons in a memory map keyed by URL. loadIcon answers cache hits synchronously.
 * On a miss it downloads on a ThreadUtils worker, scales the image, caches it and posts the result
 * to the main thread through the Handler. The map is locked because workers write to it while
 * callers read it, and release clears it.
 */
package com.nd.hilauncherdev.launcher.search.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.net.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * 图标加载：按地址缓存在内存；未缓存的在后台下载并缩放到所需大小，再回到主线程交给回调
 */
public class SearchIconLoader {
    private static SearchIconLoader instance;

    /**
     * Guarded by its own monitor. Entries are already scaled and keyed only by URL, so the size
     * from the first request for a URL is the size later callers get.
     */
    private final Map<String, Drawable> icons = new HashMap<String, Drawable>();
    /**
     * Bound to the main looper, so callbacks can touch views whatever thread called loadIcon.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized SearchIconLoader getInstance() {
        if (instance == null) {
            instance = new SearchIconLoader();
        }
        return instance;
    }

    /**
     * 已缓存时直接返回图标；否则返回null，加载后在主线程回调（地址为空或加载失败时图标为null）
     */
    public Drawable loadIcon(Context context, final String url, final SearchIconCallback callback,
                             final int width, final int height) {
        // An empty or null URL still gets a callback with null, posted so that it runs after this
        // method has returned null.
        if (TextUtils.isEmpty(url)) {
            post(callback, null, url);
            return null;
        }
        // The lock covers only the lookup, not the download. Two requests for the same uncached
        // URL both download, and the later put replaces the earlier entry.
        synchronized (icons) {
            Drawable icon = icons.get(url);
            if (icon != null) {
                return icon;
            }
        }
        // Only Resources, which gives the drawable the display density, is handed to the worker,
        // not the Context.
        final Resources res = context.getResources();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = download(url);
                if (bitmap == null) {
                    post(callback, null, url);
                    return;
                }
                // Scaled with filtering to exactly width by height, without keeping the aspect
                // ratio: a 100×50 image asked for at 48×48 is stretched.
                final Drawable icon = new BitmapDrawable(res, Bitmap.createScaledBitmap(bitmap, width, height, true));
                synchronized (icons) {
                    icons.put(url, icon);
                }
                // The callback fires on both the success and the failure path.
                post(callback, icon, url);
            }
        });
        return null;
    }

    /**
     * callback is dereferenced later on the main thread, so it must not be null.
     */
    private void post(final SearchIconCallback callback, final Drawable icon, final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onIconLoaded(icon, url);
            }
        });
    }

    private static Bitmap download(String url) {
        try {
            HttpURLConnection conn = HttpRequest.open(url);
            try {
                // Only HTTP 200 is decoded. Other status codes, and data BitmapFactory cannot
                // decode, give null.
                return conn.getResponseCode() == 200 ? BitmapFactory.decodeStream(conn.getInputStream()) : null;
            } finally {
                // The return expression, decoding included, is evaluated before this finally block
                // disconnects.
                conn.disconnect();
            }
        } catch (IOException e) {
            // Network errors become null, which loadIcon reports to the callback as a failed load.
            return null;
        }
    }

    /** 清空已缓存的图标 */
    public void release() {
        synchronized (icons) {
            icons.clear();
        }
    }
}
