package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ImageDecodeTask
  implements Runnable
{
  final AsyncImageLoader loader;
  private final String key;
  private final String url;
  private final Handler handler;

  ImageDecodeTask(AsyncImageLoader paramAsyncImageLoader, String paramString1, String paramString2, Handler paramHandler)
  {
    this.loader = paramAsyncImageLoader;
    this.key = paramString1;
    this.url = paramString2;
    this.handler = paramHandler;
  }

  /**
   * Only ArrayIndexOutOfBoundsException is caught; after it nothing is cached or posted, so no
   * result message is sent for this key.
   */
  public void run()
  {
    try
    {
      Drawable localDrawable1 = AsyncImageLoader.loadDrawableFromFile(this.key, this.url);
      // A weak reference lets the drawable be collected, after which a lookup misses and loads it
      // again.
      this.loader.cache.put(this.key, new WeakReference(localDrawable1));
      Message localMessage = this.handler.obtainMessage(0, localDrawable1);
      this.handler.sendMessage(localMessage);
      return;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException)
    {
      localArrayIndexOutOfBoundsException.printStackTrace();
    }
  }
}
