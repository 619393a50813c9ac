/*
 * Callback interface that receives a scroll view's new and previous scroll offsets.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.widget.ScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged(ScrollView source,int scrollX,int scrollY,int oldScrollX,int oldScrollY);
}
