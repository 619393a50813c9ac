package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

/**
 * Hands a drawable decoded by AsyncImageLoaderDetail to its callback on the creating thread.
 */
class ImageResultHandler extends Handler {
    final AsyncImageLoaderDetail loader;
    private final ImageLoadListener callback;
    private final String key;

    ImageResultHandler(AsyncImageLoaderDetail loader, ImageLoadListener callback, String key) {
        this.loader = loader;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.onImageLoaded((Drawable) msg.obj, key);
    }
}
