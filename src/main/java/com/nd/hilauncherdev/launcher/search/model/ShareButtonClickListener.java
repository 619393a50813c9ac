/*
 * Opens the owner's engine popup below the anchor view when the anchor is tapped, first swapping
 * the anchor's background.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Context;
import android.view.View;

import com.nd.hilauncherdev.kitset.util.DensityUtil;

class ShareButtonClickListener implements View.OnClickListener{

    final SocialSharePopup owner;
    private final Context context;

    ShareButtonClickListener(SocialSharePopup owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        owner.anchorView.setBackgroundResource(2130838273);
        // The popup sits 2 dp below the anchor, converted to pixels for the screen density, and
        // attachTo must already have built popupWindow.
        owner.popupWindow.showAsDropDown(owner.anchorView, 0, DensityUtil.dip2px(context, 2));
    }

}
