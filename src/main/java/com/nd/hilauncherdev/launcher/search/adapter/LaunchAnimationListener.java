/*
 * Starts an app when the click animation of an AppListAdapter row ends. Only type 3 items launch,
 * using the package manager's launch intent for the package.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.content.Intent;
import android.view.animation.Animation;

import com.nd.hilauncherdev.launcher.search.model.AppSearchItem;

class LaunchAnimationListener implements Animation.AnimationListener {

	final AppListAdapter adapter;
	
	private final AppSearchItem item;
	
	LaunchAnimationListener(AppListAdapter adapter, AppSearchItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if (item.type == 3) {
			
			Intent appIntent = adapter.context.getPackageManager().getLaunchIntentForPackage(item.packageName);
			if(appIntent != null) {
				// NEW_TASK lets the adapter's context start the activity even if it is not an
				// activity.
				appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				adapter.context.startActivity(appIntent);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
