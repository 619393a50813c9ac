/*
 * Switches the comment input area between GONE and VISIBLE on each click. isShown also checks
 * ancestors, so an area hidden by a parent counts as not shown and is set VISIBLE.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;

class CommentToggleListener implements View.OnClickListener {
    
    final ThemeShopV6DetailCommentView view;
    
    CommentToggleListener(ThemeShopV6DetailCommentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View arg0) {
        if(view.commentAreaLayout.isShown()){
            view.commentAreaLayout.setVisibility(View.GONE);
        }else{
            view.commentAreaLayout.setVisibility(View.VISIBLE);
        }
    }
}
