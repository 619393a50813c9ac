/*
 * Handles messages posted to the store's handler. Message 1 hides the loading, error and empty
 * views. If it carries a payload, it unpacks the theme list and CommentResult, builds the list,
 * and passes the result to any registered callback. Other message codes are ignored.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nd.hilauncherdev.shop.remote.api.CommentResult;

import java.util.List;

class ThemeStoreHandler extends Handler
{

    final ThemeShopV6ThemeStore store;

    ThemeStoreHandler(final ThemeShopV6ThemeStore store)
    {
        this.store = store;
    }

    @Override
    @SuppressWarnings ({ "unchecked" , "rawtypes" })
    public void handleMessage(final Message message)
    {
        switch (message.what)
        {
            case 1:
            {
                this.store.loadingView.setVisibility(View.GONE);
                this.store.errorView.setVisibility(View.GONE);
                this.store.emptyView.setVisibility(View.GONE);
                // The payload is an Object array holding the theme list at index 0 and the
                // CommentResult at index 1. A null payload only hides the status views.
                final Object[] data = (Object[]) message.obj;
                if (data != null)
                {
                    final List themes = (List) data[0];
                    final CommentResult result = (CommentResult) data[1];
                    this.store.initThemeList(themes, result);
                    if (this.store.resultCallback != null)
                    {
                        this.store.resultCallback.onResult(result);
                    }
                }
                break;
            }
        }
    }
}
