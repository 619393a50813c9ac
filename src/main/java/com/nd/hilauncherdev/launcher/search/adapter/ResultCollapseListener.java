/*
 * Passes a collapse-row click to the adapter's ItemActionListener, read at click time. It does
 * nothing when no listener has been set.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.view.View;

import com.nd.hilauncherdev.kitset.commonview.OnMaterialClickListener;

class ResultCollapseListener implements OnMaterialClickListener {

	final ResultAdapter adapter;
	
	ResultCollapseListener(ResultAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onMaterialClick(View v) {
		if(adapter.listener != null) {
			adapter.listener.onAction();
		}
	}

}
