/*
 * Receives the CommentResult paging info of each loaded page.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import com.nd.hilauncherdev.shop.remote.api.CommentResult;

/** 主题列表加载完一页 */
public interface ThemeListLoadListener {
    void onLoadFinished(CommentResult pageInfo);
}
