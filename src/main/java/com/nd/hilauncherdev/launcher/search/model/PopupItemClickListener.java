/*
 * Handles a choice in the engine popup list. It closes the popup, stores the chosen engine's value
 * on the owner and updates the anchor icon.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nd.hilauncherdev.launcher.search.util.SearchConfig;

class PopupItemClickListener implements AdapterView.OnItemClickListener{

    final SocialSharePopup owner;
    private final ListView listView;

    PopupItemClickListener(SocialSharePopup owner, ListView listView) {
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // Dismissing first fires PopupDismissListener, which redraws the icon with the old value,
        // and the showEngineIcon call below then draws it again with the new one.
        if (owner.popupWindow != null && owner.popupWindow.isShowing())
            owner.popupWindow.dismiss();

        // The list items are the EngineOption objects built in SocialSharePopup.attachTo, so the
        // cast holds for every position.
        EngineOption option = (EngineOption) listView.getItemAtPosition(i);
        owner.selectedValue = option.value;

        SearchConfig.showEngineIcon(owner.selectedValue, owner.anchorIcon);
    }

}
