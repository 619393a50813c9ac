/*
 * Receiving end of ImageDecodeThread. It treats any message's obj as the drawable, ignoring the
 * message number, and calls imageLoaded with the fixed key. The call runs on the thread whose
 * looper the handler was created on.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

/** 解出的图片交给回调 */
class ImageResultHandler extends Handler {
    final AsyncImageLoaderDetail loader;
    private final ImageLoadCallback callback;
    private final String key;

    ImageResultHandler(AsyncImageLoaderDetail loader, ImageLoadCallback callback, String key) {
        this.loader = loader;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.imageLoaded((Drawable) msg.obj, key);
    }
}
