/*
 * Reports every scroll change to its weather listener. Touch handling also detects a pull: a touch
 * that goes down while the page is at its top and comes up still at the top, lower by more than
 * the weather_pull_refresh_view_height dimension, clicks the refresh view. Each release records
 * the scroll position and sends a check message 5 ms later to its ScrollCheckHandler.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.app.common.OnWeatherScrollListener;

/**
 * A weather page's scrolling: it tells its listener each move and where it stopped; pulled down
 * from its top further than the pull height, it clicks the refresh view.
 */
public class WeatherScrollView extends ScrollView {
    int lastScrollY;
    final ScrollCheckHandler handler = new ScrollCheckHandler(this);
    OnWeatherScrollListener listener;
    View refreshView;
    /**
     * -1 marks a touch that didn't start at the top; any value 0 or above is the Y of a down made
     * at the top.
     */
    private float pullStartY = -1;

    public WeatherScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWeatherScrollListener(OnWeatherScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A down at any scroll position other than 0 cancels the pull, so the touch can't
            // start a refresh.
            pullStartY = getScrollY() == 0 ? ev.getY() : -1;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (pullStartY >= 0 && getScrollY() == 0 && refreshView != null
                    && ev.getY() - pullStartY > getResources().getDimension(R.dimen.weather_pull_refresh_view_height)) {
                refreshView.performClick();
            }
            // Saved for the delayed check, which runs 5 ms after every release.
            lastScrollY = getScrollY();
            handler.sendMessageDelayed(handler.obtainMessage(), 5);
        }
        // The event still reaches ScrollView, so normal scrolling works alongside pull detection.
        return super.dispatchTouchEvent(ev);
    }
}
