/*
 * Draws a fixed scatter of eight copies of one bubble bitmap, for the loading screen's left and
 * right shoals. Each bubble's position is a multiple of the bitmap's width and height, added to an
 * offset chosen by layoutMode. Three of the eight are drawn with a translucent paint and the rest
 * fully opaque. setLayoutMode stores the mode and requests a redraw.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

public class LoadingShoalView extends View {

	Paint paint = new Paint();

	private Bitmap bubbleBitmap = null;

	private int layoutMode = 1;
	/**
	 * Flags 3 combine Paint.ANTI_ALIAS_FLAG (1) and Paint.FILTER_BITMAP_FLAG (2), so scaled
	 * bitmaps are drawn smoothed.
	 */
	PaintFlagsDrawFilter Pfd = new PaintFlagsDrawFilter(0, 3);

	public LoadingShoalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		bubbleBitmap = BitmapFactory.decodeResource(getResources(),
				2130837539);
		// Alpha 100 of 255; only the draws at multiples 4/3, 7/6 and 8/8 use this paint.
		paint.setAlpha(100);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.setDrawFilter(Pfd);

		int offsetX = 0;
		int offsetY = 0;

		// For a 400x300 view, mode 1 gives offset (0, 75) and mode 2 gives (80, 200). With a 20x20
		// bitmap in mode 1, the first bubble lands at (20, 95).
		if (layoutMode == 1) {
			offsetY = getHeight() / 4;
		} else {
			offsetX = getWidth() / 5;
			offsetY = getHeight() * 2 / 3;
		}

		canvas.drawBitmap(bubbleBitmap, offsetX + bubbleBitmap.getWidth(), offsetY + 20,
				null);

		canvas.drawBitmap(bubbleBitmap, offsetX + bubbleBitmap.getWidth() * 3,
				offsetY + 20, null);

		canvas.drawBitmap(bubbleBitmap, offsetX + bubbleBitmap.getWidth() * 2,
				offsetY + bubbleBitmap.getHeight() * 4, null);

		canvas.drawBitmap(bubbleBitmap, offsetX + bubbleBitmap.getWidth() * 4,
				offsetY + bubbleBitmap.getHeight() * 3, paint);

		canvas.drawBitmap(bubbleBitmap, offsetX + bubbleBitmap.getWidth() * 6,
				offsetY + bubbleBitmap.getHeight() * 4, null);

		canvas.drawBitmap(bubbleBitmap, offsetX + bubbleBitmap.getWidth() * 5,
				offsetY + bubbleBitmap.getHeight() * 5, null);

		canvas.drawBitmap(bubbleBitmap, offsetX + bubbleBitmap.getWidth() * 7,
				offsetY + bubbleBitmap.getHeight() * 6, paint);

		canvas.drawBitmap(bubbleBitmap, offsetX + bubbleBitmap.getWidth() * 8,
				offsetY + bubbleBitmap.getHeight() * 8, paint);
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
		// Redraws so that the new offsets take effect.
		invalidate();
	}
}
