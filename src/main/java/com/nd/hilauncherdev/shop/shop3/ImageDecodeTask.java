/*
 * Background job that decodes one image with AsyncImageLoader.loadDrawableFromFile, stores a weak
 * reference to it in the loader's cache under its key, and posts the drawable to the handler as
 * message 0.
 */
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

  ImageDecodeTask(AsyncImageLoader loader, String key, String url, Handler handler)
  {
    this.loader = loader;
    this.key = key;
    this.url = url;
    this.handler = handler;
  }

  public void run()
  {
    try
    {
      Drawable drawable = AsyncImageLoader.loadDrawableFromFile(this.key, this.url);
      this.loader.cache.put(this.key, new WeakReference(drawable));
      Message message = this.handler.obtainMessage(0, drawable);
      this.handler.sendMessage(message);
      return;
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      // When decoding throws this exception, nothing is cached or sent, so the callback waiting on
      // the handler never fires.
      e.printStackTrace();
    }
  }
}
