/*
 * Wraps a CommonPopupWindow around a freshly inflated PowerWidgetResultView on each show. show
 * sizes the window, attaches a PopupResultListener and lets the result view pick its mode before
 * displaying it. hide dismisses it. hideTask runs on the handler given at construction;
 * scheduleHide and cancelHide add or remove it, and both do nothing when that handler is null.
 */
package com.nd.hilauncherdev.widget.powerwidget.resultview;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import com.nd.hilauncherdev.framework.view.CommonPopupWindow;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

public class ResultViewPopup {

	private Context context;
	private CommonPopupWindow popupWindow;
	private PowerWidgetResultView resultView;
	private Handler handler;
	boolean shown = false;
	/**
	 * Only stored and returned through its accessors in this class.
	 */
	private long duration = 0;
	private int screenWidth = 0;

	public ResultViewPopup(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		screenWidth = DensityUtil.getScreenWidth(this.context);
	}

	public void show(String title) {

		// The width is the screen width minus 40 dp, matching two 20 dp margins. For example, on a
		// 1080 px screen where 40 dp is 120 px, the width is 960.
		int width = screenWidth - DensityUtil.dip2px(context, 40.0F);
		int height = DensityUtil.dip2px(context, 125.0F);
		int margin = DensityUtil.dip2px(context, 20.0F);
		// A fifteenth of the second value from getScreenSize, so 1920 gives 128.
		int bottomMargin = DensityUtil.getScreenSize()[1] / 15;
		resultView = (PowerWidgetResultView) LayoutInflater.from(context)
				.inflate(R.layout.advanced_popup_box, null);
		popupWindow = new CommonPopupWindow(context);
		popupWindow.setCancelable(false);
		resultView.setListener(new PopupResultListener(this));
		// The result view runs show before the window appears, so its mode and content are already
		// set when displayed.
		resultView.show(title);
		popupWindow.show(resultView, width, height, margin, bottomMargin, R.style.WindowDissappearAnimation);
	}

	public void hide() {
		// Any exception from dismiss is printed and swallowed. popupWindow keeps its reference, so
		// a later hide calls dismiss again.
		try {
			if (popupWindow != null) {
				shown = false;
				popupWindow.dismiss();
				resultView = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void scheduleHide(int timeout) {
		if (handler != null) {
			handler.postDelayed(hideTask, timeout);
		}
	}

	final void cancelHide() {
		if (handler != null){
			handler.removeCallbacks(hideTask);
		}
	}

	private Runnable hideTask = new HideRunnable(this);

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

}
