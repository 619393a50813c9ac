/*
 * Callback that receives the CommentResult once the store has built its theme list.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import com.nd.hilauncherdev.shop.remote.api.CommentResult;

public interface ResultCallback
{
    public void onResult(final CommentResult result);
}
