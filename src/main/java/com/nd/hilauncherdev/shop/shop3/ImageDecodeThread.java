package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Decodes one key of AsyncImageLoaderDetail, caches it weakly and posts it (possibly null) as
 * what=0.
 */
class ImageDecodeThread extends Thread {
    private final AsyncImageLoaderDetail loader;
    private final String key;
    private final Handler handler;

    ImageDecodeThread(AsyncImageLoaderDetail loader, String key, Handler handler) {
        this.loader = loader;
        this.key = key;
        this.handler = handler;
    }

    @Override
    public void run() {
        Drawable drawable = AsyncImageLoaderDetail.decodeDrawable(key);
        loader.cache.put(key, new WeakReference<Drawable>(drawable));
        handler.sendMessage(handler.obtainMessage(0, drawable));
    }
}
