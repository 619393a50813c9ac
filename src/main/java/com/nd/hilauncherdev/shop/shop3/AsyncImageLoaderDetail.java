/*
 * Loads drawables from source strings and caches them by key through weak references.
 * decodeDrawable reads a "package@id" pair as another package's resource, an http or https URL as
 * a local cache file, and anything else as a file path. loadDrawable answers from the cache while
 * the referenced drawable is still alive; otherwise it starts an ImageDecodeThread that reports
 * through an ImageResultHandler, and it returns null at once. clearCache detaches callbacks from
 * live drawables before emptying the map.
 */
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

public class AsyncImageLoaderDetail
{
  /**
   * Weak values let the garbage collector reclaim drawables, so a key can remain with a cleared
   * reference; loadDrawable treats that entry like a miss.
   */
  HashMap<String, WeakReference<Drawable>> cache = new HashMap<String, WeakReference<Drawable>>();

  public static Drawable decodeDrawable(String source)
  {
    Drawable drawable = null;
    if (!TextUtils.isEmpty(source))
    {
      // "package@resourceId" points to a drawable inside another installed package
      String[] parts = source.split("@");
      // Only a single @ qualifies: "a@b@c" splits into three parts and "a@" into one, and both are
      // handled as paths below.
      if (parts.length == 2)
      {
        String packageName = parts[0];
        // If the id part yields 0, this branch is skipped and the whole source string, @ included,
        // falls through to path loading.
        int resId = StringUtils.parseInt(parts[1], 0);
        if (resId != 0)
        {
          // With a nonzero id this branch always returns and never falls through to file loading.
          try
          {
            // An empty package name leaves drawable null, and that null is returned without trying
            // any file.
            if (!TextUtils.isEmpty(packageName))
              drawable = AppEnvironment.getContext().createPackageContext(packageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY).getResources().getDrawable(resId);
            return drawable;
          }
          catch (Exception e)
          {
            e.printStackTrace();
            return drawable;
          }
        }
      }
      // remote images are read from their local cache file, downloading it when missing
      String path;
      if ((!source.startsWith("http://")) && (!source.startsWith("https://")))
        path = source;
      else
        path = AppContextHolder.getCachePath(source, AppContextHolder.CACHE_DIR);
      // The download is attempted only when the file is missing; if it also fails, drawable stays
      // null.
      if ((new File(path).exists()) || (AppContextHolder.downloadFile(source, path)))
        try
        {
          drawable = Drawable.createFromPath(path);
        }
        catch (OutOfMemoryError e)
        {
          // Catching the error makes one oversized image yield null instead of ending the decoding
          // thread.
          Log.e("AsyncImageLoaderDetail", "Out of memory", e);
          System.gc();
          drawable = null;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          drawable = null;
        }
    }
    return drawable;
  }

  /**
   * Callbacks are removed from every drawable still referenced, entries already collected are
   * skipped, and only then is the whole map emptied.
   */
  public void clearCache()
  {
    if (this.cache != null)
    {
      Iterator iterator = this.cache.values().iterator();
      while (true)
      {
        if (!iterator.hasNext())
        {
          this.cache.clear();
          return;
        }
        Drawable drawable = (Drawable)((WeakReference)iterator.next()).get();
        if (drawable != null)
          drawable.setCallback(null);
      }
    }
  }

  /**
   * Returns the cached drawable immediately, or null while a background decode starts and the
   * callback fires later with the key. Nothing records loads in progress, so repeated misses on
   * one key start one thread each.
   */
  public Drawable loadDrawable(String key, ImageLoadCallback callback)
  {
    if (this.cache.containsKey(key))
    {
      Drawable drawable = (Drawable)((WeakReference)this.cache.get(key)).get();
      if (drawable != null)
        return drawable;
    }
    ImageResultHandler handler = new ImageResultHandler(this, callback, key);
    new ImageDecodeThread(this, key, handler).start();
    return null;
  }
}
