/*
 * Delivers a finished image load to its listener: handleMessage takes the drawable from the
 * message's obj and passes it, with the key fixed at construction, to onImageLoaded.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler
{
  final AsyncImageLoader loader;
  private final ImageLoadListener callback;
  private final String key;

  ImageLoadHandler(AsyncImageLoader loader, ImageLoadListener callback, String key)
  {
    this.loader = loader;
    this.callback = callback;
    this.key = key;
  }

  public void handleMessage(Message msg)
  {
    // The what value is ignored, so every message sent here is treated as a load result.
    Drawable drawable = (Drawable)msg.obj;
    ImageLoadListener listener = this.callback;
    String imageKey = this.key;
    listener.onImageLoaded(drawable, imageKey);
  }
}
