/*
 * Text view that shows hot search keys as separate clickable spans. On attach it registers a
 * receiver for hot key batch broadcasts and asks the search helper to send the initial batch. Each
 * batch plays an alpha fade, and the text is replaced while the view is nearly invisible.
 * Rendering splits the joined key string, places one HotKeyClickSpan per key, and installs
 * HotKeyMovementMethod for press feedback.
 */
package com.nd.hilauncherdev.widget.baidu;

import com.nd.android.launcher91.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.nd.hilauncherdev.launcher.search.helper.SearchWidgetHandleHelper;
import com.nineoldandroids.animation.ObjectAnimator;

public class WidgetHotView extends TextView {

	/**
	 * Read by every span at draw time; setHotKeyColor invalidates so the new colour is applied.
	 */
	int textColor;

	Context context;

	/**
	 * Assigned only by the two-argument constructor, which layout inflation uses; rendering and
	 * the receiver both act on it.
	 */
	WidgetHotView selfView;

	/**
	 * Kept so that detach unregisters the same instance; each attach creates a new one.
	 */
	private BroadcastReceiver hotKeyReceiver;


	public WidgetHotView(Context context) {
		super(context);
		this.context = context;
	}

	public WidgetHotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		selfView = this;
	}

	public void setHotKeyColor(int color){
		textColor = color;
		invalidate();
	}

    public void setShadowEnabled(boolean enable){
        TextPaint tp = getPaint();
        // A radius of 1 with offset 1,1 adds a light shadow, and a radius of 0 removes it.
        if(enable)tp.setShadowLayer(1, 1, 1, getResources().getColor(R.color.light_shadow));
        else tp.setShadowLayer(0, 0, 0, getResources().getColor(R.color.light_shadow));

        invalidate();
    }

	private void registerHotKeyReceiver(Context context) {
		IntentFilter intentFilter = new IntentFilter();
    	intentFilter.addAction("search_hot_key_update_batch_action");
    	hotKeyReceiver = new HotKeyReceiver(this);
		context.registerReceiver(hotKeyReceiver, intentFilter);
	}
	
	private void unregisterHotKeyReceiver(Context context) {
		if (hotKeyReceiver != null)
			context.unregisterReceiver(hotKeyReceiver);
	}

	final void fadeInHotKey(TextView tvHotkey, String hotKeys) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(tvHotkey,
                "alpha", new float[]{0.5F, 0.0F, 0.8F});
		animator.addUpdateListener(new HotKeyAlphaListener(this,
                hotKeys));
		animator.addListener(new HotKeyFadeEndListener(this, hotKeys,
				tvHotkey));
		animator.setDuration(1000L);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();
	}

	// Gives the animation listeners access to the private renderer.
	static void showHotKeys(WidgetHotView view, String hotKeys) {
		view.renderHotKeys(hotKeys);
	}
	
	private void renderHotKeys(String hotKeys) {
		// Clearing first means null or empty input leaves the view empty rather than showing old
		// keys.
		selfView.setText("");
    	if (hotKeys == null || hotKeys.length() == 0) return;
    	
    	// Hot keys arrive joined by "-;"
    	String hotkeyTxt = hotKeys.replaceAll("-;", "  ");
    	// "a-;b" becomes "a  b". Each span goes at the key's own position in the joined text.
    	String[] keyArray = hotKeys.split("-;");
    	int from = 0;
    	
    	SpannableString ssb = new SpannableString(hotkeyTxt);
    	for (String key : keyArray) {
    		// Searching from the end of the previous key avoids matching inside it: for "ab-;b"
    		// the text is "ab  b", and indexOf("b", 2) finds 4, not 1.
    		int start = hotkeyTxt.indexOf(key, from);
    		int end = start + key.length();
    		from = end;
    		ssb.setSpan(new HotKeyClickSpan(this, key), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	}
    
    	selfView.setText(ssb);
    	// A transparent selection highlight leaves only the span colour to show the press.
    	selfView.setHighlightColor(0);
    	selfView.setMovementMethod(new HotKeyMovementMethod(this));
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		registerHotKeyReceiver(context);
		// Registering before the request lets the receiver catch a broadcast sent in reply.
		SearchWidgetHandleHelper.getInstance().actionToUpdateHotKey(getContext(), "search_hot_key_init_batch_action");
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		unregisterHotKeyReceiver(context);
	}
}
