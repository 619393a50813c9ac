/*
 * Receives the batched hot key update broadcast and starts the hot view's fade with the new key
 * string; the text itself is replaced partway through the fade.
 */
package com.nd.hilauncherdev.widget.baidu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HotKeyReceiver extends BroadcastReceiver {
	final WidgetHotView hotView;

	HotKeyReceiver(WidgetHotView widgethotview) {
		super();
		hotView = widgethotview;
	}

	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("search_hot_key_update_batch_action")) {
			String hotkey = intent.getStringExtra("hotKey");
			hotView.fadeInHotKey(hotView.selfView, hotkey);
		}
	}
}
