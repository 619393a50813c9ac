package com.nd.hilauncherdev.menu.topmenu;

import com.b.a.an;
import com.b.a.au;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

/**
 * Animation listener that moves the menu through the layout and reports it opened, always with
 * false, once the offset equals the screen height.
 */
class ItemSelectListener implements au {
    /** Enclosing layout */
    final TopMenuMainLayout layout;

    ItemSelectListener(TopMenuMainLayout arg1) {
        layout = arg1;
    }

    public void a(an bundle) {
        int selectedItem = ((Integer)bundle.m()).intValue();
        layout.setMenuPosition(selectedItem);

        int menuParameters[] = DensityUtil.getScreenSize();
        if (selectedItem != menuParameters[1]) {
            return;
        } else {
            layout.menuCallback.onMenuOpened(false);
            return;
        }
    }

}
