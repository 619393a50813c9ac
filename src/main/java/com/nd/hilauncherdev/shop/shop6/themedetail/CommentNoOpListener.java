/*
 * Click listener that consumes clicks and does nothing; the view it holds is never read.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;

class CommentNoOpListener implements View.OnClickListener {
    
    final ThemeShopV6DetailCommentView view;
    
    CommentNoOpListener(ThemeShopV6DetailCommentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View arg0) {
        // Intentionally does nothing.
    }
}
