/*
 * Dialog button listener whose onClick is empty, so pressing the button changes neither the menu
 * nor any setting.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.content.DialogInterface;

class OnCancelClickListener implements DialogInterface.OnClickListener {
	final TopMenuDrawStringView drawView;
	
	OnCancelClickListener(TopMenuDrawStringView TopMenuDrawStringView) {
		this.drawView = TopMenuDrawStringView;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	
    }
}
