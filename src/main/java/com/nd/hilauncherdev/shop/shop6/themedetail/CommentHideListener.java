/*
 * Click listener that sets the comment input area to GONE, so the area takes no layout space until
 * it is shown again.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;

class CommentHideListener implements View.OnClickListener {
    
    final ThemeShopV6DetailCommentView view;
    
    CommentHideListener(ThemeShopV6DetailCommentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View arg0) {
        view.commentAreaLayout.setVisibility(View.GONE);
    }
}
