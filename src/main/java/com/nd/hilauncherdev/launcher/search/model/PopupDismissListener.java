/*
 * When the engine popup closes for any reason, this redraws the anchor icon from the owner's
 * selectedValue, so the icon matches the stored choice after every dismissal.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.widget.PopupWindow;

import com.nd.hilauncherdev.launcher.search.util.SearchConfig;

class PopupDismissListener implements PopupWindow.OnDismissListener{

    final SocialSharePopup owner;

    PopupDismissListener(SocialSharePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        SearchConfig.showEngineIcon(owner.selectedValue, owner.anchorIcon);
    }
}
