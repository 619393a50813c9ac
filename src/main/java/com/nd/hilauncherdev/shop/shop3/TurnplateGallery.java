/*
 * Gallery that stops its parent from intercepting touches at every stage, so drags stay in the
 * gallery, and that ignores flings, so it moves only while dragged. When touchListener is set,
 * touch phases are reported to it: down as onStart, move as onStop, up as onReset.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.nd.hilauncherdev.shop.shop6.ThemeShopV6FuncThemeTabViewPager;

public class TurnplateGallery extends Gallery implements
		GestureDetector.OnGestureListener {

	private ThemeShopV6FuncThemeTabViewPager pager;
	private ShopLifecycleListener touchListener;
	
	public TurnplateGallery(Context context) {
		super(context);
	}
	
	public TurnplateGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Returning false without calling super skips Gallery's fling scrolling entirely.
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Repeated in dispatch, intercept and touch handling because a parent clears the disallow
		// flag at each new down event.
		if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch(ev.getAction()){
			case MotionEvent.ACTION_DOWN :{
				if(touchListener != null){
					touchListener.onStart();
				}
				break;
			}
			case MotionEvent.ACTION_UP :{
				if(touchListener != null){
					touchListener.onReset();
				}
				break;
			}
			// Every move event calls onStop again, so it fires many times during one drag.
			case MotionEvent.ACTION_MOVE :{
				if(touchListener != null){
					touchListener.onStop();
				}
				break;
			}
		}
		if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(ev);
	}
}
