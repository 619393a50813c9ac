package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.shop.AppContextHolder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Loads drawables by key on separate threads and keeps only weak references, so cached entries
 * vanish once nothing else holds them.
 */
public class AsyncImageLoaderDetail
{
  HashMap<String, WeakReference<Drawable>> cache = new HashMap<String, WeakReference<Drawable>>();

  /**
   * Accepts "package@resourceId", a local path or an http(s) URL. Returns null on empty input or
   * any failure. A zero id, e.g. "a@0", is tried as a path instead.
   */
  public static Drawable decodeDrawable(String paramString)
  {
    Drawable localDrawable = null;
    if (!TextUtils.isEmpty(paramString))
    {
      // "package@resourceId" points to a drawable inside another installed package
      String[] arrayOfString = paramString.split("@");
      if (arrayOfString.length == 2)
      {
        String str1 = arrayOfString[0];
        int i = StringUtils.parseInt(arrayOfString[1], 0);
        if (i != 0)
        {
          // With a nonzero id this branch always returns and never falls through to file loading.
          try
          {
            if (!TextUtils.isEmpty(str1))
              localDrawable = AppEnvironment.getContext().createPackageContext(str1, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY).getResources().getDrawable(i);
            return localDrawable;
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
            return localDrawable;
          }
        }
      }
      // remote images are read from their local cache file, downloading it when missing
      String str2;
      if ((!paramString.startsWith("http://")) && (!paramString.startsWith("https://")))
        str2 = paramString;
      else
        str2 = AppContextHolder.getCachePath(paramString, AppContextHolder.CACHE_DIR);
      // An existing cache file is used as is; the download runs only when it is missing.
      if ((new File(str2).exists()) || (AppContextHolder.downloadFile(paramString, str2)))
        try
        {
          localDrawable = Drawable.createFromPath(str2);
        }
        catch (OutOfMemoryError localOutOfMemoryError)
        {
          // Out of memory yields null after a GC hint instead of propagating to the caller.
          Log.e("AsyncImageLoaderDetail", "Out of memory", localOutOfMemoryError);
          System.gc();
          localDrawable = null;
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
          localDrawable = null;
        }
    }
    return localDrawable;
  }

  /**
   * Detaches callbacks from drawables still alive so they no longer reference their views, then
   * empties the map.
   */
  public void clearCache()
  {
    if (this.cache != null)
    {
      Iterator localIterator = this.cache.values().iterator();
      while (true)
      {
        if (!localIterator.hasNext())
        {
          this.cache.clear();
          return;
        }
        Drawable localDrawable = (Drawable)((WeakReference)localIterator.next()).get();
        if (localDrawable != null)
          localDrawable.setCallback(null);
      }
    }
  }

  /**
   * Returns a live cached drawable at once. A miss or a collected entry starts a new decode
   * thread, even for a key already loading, and returns null.
   */
  public Drawable loadDrawable(String paramString, ImageLoadCallback paramImageLoadCallback)
  {
    if (this.cache.containsKey(paramString))
    {
      Drawable localDrawable = (Drawable)((WeakReference)this.cache.get(paramString)).get();
      if (localDrawable != null)
        return localDrawable;
    }
    ImageResultHandler localImageResultHandler = new ImageResultHandler(this, paramImageLoadCallback, paramString);
    new ImageDecodeThread(this, paramString, localImageResultHandler).start();
    return null;
  }
}
