package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ImageLoadThread extends Thread
{
  final AsyncImageLoader loader;
  private final String key;
  private final Handler handler;

  ImageLoadThread(AsyncImageLoader paramAsyncImageLoader, String paramString, Handler paramHandler)
  {
    this.loader = paramAsyncImageLoader;
    this.key = paramString;
    this.handler = paramHandler;
  }

  /**
   * Caches the result weakly even when loading returned null, then always posts what=0 with it, so
   * callbacks must accept null.
   */
  public void run()
  {
    Drawable localDrawable = AsyncImageLoader.loadDrawableFromPath(this.key);
    this.loader.cache.put(this.key, new WeakReference(localDrawable));
    Message localMessage = this.handler.obtainMessage(0, localDrawable);
    this.handler.sendMessage(localMessage);
  }
}
