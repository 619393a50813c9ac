/*
 * Loads drawables off the calling thread: a hit in the weak-reference map returns at once, and a
 * miss queues a task that later reports to the listener through an ImageLoadHandler. Two static
 * helpers decode from disk. One decodes a given path and first restores a thumbnail if the file is
 * missing. The other decodes a URL's cache file and downloads it first if absent. Both delete a
 * file that decodes to null.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.theme.util.ThemeSizeUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/***
 * 公共的图片加载器 ,内存缓存基于弱引用，本地图片文件使用线程池管理
 * 
 */
public class AsyncImageLoader {

	/**
	 * Cached pool: each loadDrawable miss runs on an idle thread if one exists, or on a new one,
	 * with no upper bound on thread count.
	 */
	private ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * Raw map from a URL or tag to a WeakReference of a Drawable; an entry is a hit only while its
	 * referent has not been collected.
	 */
	public HashMap cache = new HashMap();

	/**
	 * 加载图片
	 * 
	 * @param imageUrl
	 *            加载的图片路径
	 * @param callback
	 *            图片加载后回调接口
	 * @return Drawable 返回的背景
	 */
	public Drawable loadDrawable(final String imageUrl,
			final ImageLoadListener callback) {
		// A key whose referent is already gone counts as a miss, and the stale entry stays in the
		// map.
		if (cache.containsKey(imageUrl)) {
			WeakReference weakReference = (WeakReference) cache.get(imageUrl);
			Drawable drawable = (Drawable) weakReference.get();

			if (drawable != null) {
				return drawable;
			}
		}

		// On a miss the caller gets null now, and the image arrives later through the callback.
		executor.execute(new ImageLoadThread(this, imageUrl, new ImageLoadHandler(
				this, callback, imageUrl)));
		return null;
	}
	
	/**
	 * Works like loadDrawable, but both the cache key and the handler key are the tag rather than
	 * the URL. So one URL can be cached under several tags. The work runs on the shared
	 * ThreadUtils pool as an ImageDecodeTask.
	 */
	public Drawable loadDrawableAsync(final String tag, final String imageUrl,
			final ImageLoadListener callback) {
		if (cache.containsKey(tag)) {
			WeakReference weakReference = (WeakReference) cache.get(tag);
			Drawable drawable = (Drawable) weakReference.get();
			if (drawable != null) {
				return drawable;
			}
		}
		ImageLoadHandler handler = new ImageLoadHandler(this, callback, tag);
		ThreadUtils.runOnThreadPool(new  ImageDecodeTask(this,  tag,  imageUrl,  handler));
		return null;
	}
	
	/**
	 * Returns null when decoding fails or memory runs out; a file that decodes to null is deleted,
	 * so a later call does not decode the same corrupt file again.
	 */
	static Drawable loadDrawableFromFile(final String imagePath, String localFileName ) {
		// A missing file is regenerated from localFileName, and decoding is attempted afterwards
		// in either case.
		if (!new File(imagePath).exists() ) {
			ThemeSizeUtil.restoreThumbnail(AppContextHolder.getContext(), localFileName);
		}

		Drawable drawable = null;
		try {
			drawable = Drawable.createFromPath(imagePath);
			if ( drawable == null ) {
				Log.e("AsyncImageLoader", "图片文件被损坏 null");
				FileUtils.deleteFile(imagePath);
			}
		} catch (OutOfMemoryError e) {
			// Out-of-memory is caught rather than thrown on; drawable stays null and a collection
			// is requested.
			Log.e("AsyncImageLoader", "Out of memory", e);
			System.gc();
		} catch ( final Exception e ) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * Maps the URL to a file under CACHE_DIR and uses a cached file directly; otherwise
	 * downloadImage must succeed before decoding, and if it fails the result is null.
	 */
	public static Drawable loadDrawableFromPath(final String imageUrl) {
		String localfilePath = AppContextHolder.getLocalPath(imageUrl,
				AppContextHolder.CACHE_DIR);
		if (new File(localfilePath).exists()
				|| AppContextHolder.downloadImage(imageUrl, localfilePath)) {
			Drawable d = null;
			try {
				d = Drawable.createFromPath(localfilePath);
				if ( d == null ) {
					Log.e("AsyncImageLoader", "图片文件被损坏 null");
					FileUtils.deleteFile(localfilePath);
				}
			} catch (OutOfMemoryError e) {
				Log.e("AsyncImageLoader", "Out of memory", e);
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return d;
		} 
		return null;
	}

	/**
	 * Detaching each live drawable's callback before clearing keeps cached drawables from holding
	 * on to the views they were last drawn in.
	 */
	public void clearCache() {
			if ( cache != null ) {
				Collection<WeakReference<Drawable>> col = cache.values();
				for ( WeakReference<Drawable> sd : col ) {
					Drawable drawable = sd.get();
					if ( drawable != null ) {
						drawable.setCallback( null );
					}
				}
				cache.clear();
			}
	}

}
