package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler
{
  final AsyncImageLoader loader;
  private final ImageLoadListener callback;
  private final String key;

  ImageLoadHandler(AsyncImageLoader paramAsyncImageLoader, ImageLoadListener paramImageLoadCallback, String paramString)
  {
    this.loader = paramAsyncImageLoader;
    this.callback = paramImageLoadCallback;
    this.key = paramString;
  }

  /**
   * Runs on the handler's looper thread; passes the drawable, possibly null, to the callback with
   * the key this handler was built for.
   */
  public void handleMessage(Message paramMessage)
  {
    Drawable localDrawable = (Drawable)paramMessage.obj;
    ImageLoadListener localImageLoadCallback = this.callback;
    String str = this.key;
    localImageLoadCallback.onImageLoaded(localDrawable, str);
  }
}
