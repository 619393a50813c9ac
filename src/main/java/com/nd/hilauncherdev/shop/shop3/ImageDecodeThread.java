/*
 * Worker thread that decodes key's image off the caller's thread and caches it behind a weak
 * reference, so the image can be reclaimed once nothing else holds it. It then sends the image to
 * handler. Caching comes first, so the entry already exists when the message arrives.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.WeakReference;

/** 在后台解出 key 的图片，记入缓存，交给 handler（消息0） */
class ImageDecodeThread extends Thread {
    final AsyncImageLoaderDetail loader;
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
