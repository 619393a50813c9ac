/*
 * Handles clicks on contact-type result rows and returns the picked item to the caller. It sends
 * an analytics event, writes the item's flattened component name and type into an intent, sets
 * RESULT_OK and finishes.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;

class PickClickListener implements View.OnClickListener {

	final ResultAdapter adapter;
	
	private final SearchResultItem item;
	
	PickClickListener(ResultAdapter adapter, SearchResultItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Rows without a shortcut icon ignore the click.
		if(item.shortcutIcon != null) {
			HiAnalytics.submitEvent(adapter.context, 61700202, "4");
	        // Reuses the calling activity's intent, so its existing extras go back with the
	        // result; an empty intent is made only when there is none.
	        Intent intent = adapter.activity.getIntent();
	        if(intent == null) {
	        	intent = new Intent();
	        }
	        intent.putExtra("ComponentName", item.getIntent().getComponent().flattenToString());
	        intent.putExtra("itemType", item.type);
	        ((Activity)adapter.context).setResult(Activity.RESULT_OK, intent);
	        ((Activity)adapter.context).finish();
		}
	}

}
