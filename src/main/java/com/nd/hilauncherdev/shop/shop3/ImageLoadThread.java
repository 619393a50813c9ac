/*
 * Thread that loads one image by key with AsyncImageLoader.loadDrawableFromPath, stores a weak
 * reference in the loader's cache, and sends the result as message 0 to the handler.
 */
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

  ImageLoadThread(AsyncImageLoader loader, String key, Handler handler)
  {
    this.loader = loader;
    this.key = key;
    this.handler = handler;
  }

  public void run()
  {
    Drawable drawable = AsyncImageLoader.loadDrawableFromPath(this.key);
    // The result is cached and sent even when it is null.
    this.loader.cache.put(this.key, new WeakReference(drawable));
    Message message = this.handler.obtainMessage(0, drawable);
    this.handler.sendMessage(message);
  }
}
