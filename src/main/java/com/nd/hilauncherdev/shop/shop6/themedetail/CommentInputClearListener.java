/*
 * Clears the comment text only while its tag is true, then sets the tag false so later clicks keep
 * the typed text.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.view.View;

class CommentInputClearListener implements View.OnClickListener {
    
    final ThemeShopV6DetailCommentView view;
    
    CommentInputClearListener(ThemeShopV6DetailCommentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View arg0) {
        // The tag must already hold a Boolean before the first click.
        if(((Boolean)view.commentContent.getTag())){
            view.commentContent.getText().clear();
        }
        view.commentContent.setTag(false);
    }
    
}
