/*
 * Dialog button listener that hides the menu, turns the top menu setting off through
 * SettingsManager, and then logs an analytics event with label 2.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.content.DialogInterface;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.settings.SettingsManager;

class OnConfirmClickListener implements DialogInterface.OnClickListener {
	final TopMenuDrawStringView drawView;
	
	OnConfirmClickListener(TopMenuDrawStringView TopMenuDrawStringView) {
		this.drawView = TopMenuDrawStringView;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	drawView.hideMenu();
    	//设置偏好
    	SettingsManager.getInstance().setTopMenuEnabled(false);
    	HiAnalytics.submitEvent(drawView.getContext(), 65000305, "2"); 
    }
}
