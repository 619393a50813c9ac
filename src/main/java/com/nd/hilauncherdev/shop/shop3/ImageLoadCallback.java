/*
 * Called by ImageResultHandler with the decoded drawable and the requested key.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.graphics.drawable.Drawable;

/** AsyncImageLoaderDetail 的图片到达 */
public interface ImageLoadCallback {
    void imageLoaded(Drawable drawable, String key);
}
