/*
 * Caches one engine row's icon and label views, kept as that row's tag.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 搜索引擎列表一行的视图
 */
class LabelViewHolder {
    ImageView image;
    TextView text;
}
