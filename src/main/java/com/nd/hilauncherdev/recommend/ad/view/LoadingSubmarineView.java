/*
 * Shows the loading state as one of two pictures, selected by showTitle. In the title state the
 * submarine bobs up and down by offsetY, with the title text beneath it. In the message state it
 * draws a translucent backdrop, then seaweed, the submarine and a fish, and a centered, wrapped
 * message. startBounce enters the title state and starts a repeating 0-to-15 animator. showMessage
 * leaves that state and cancels the animator, and stopBounce cancels it without changing state.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nineoldandroids.animation.ValueAnimator;

public class LoadingSubmarineView extends View {

	private boolean showTitle = true;

	private Bitmap submarineBitmap;

	private Bitmap fishBitmap;

	private Bitmap seaweedBitmap;

	private Paint textPaint;

	private String title;

	private String message;

	private StaticLayout messageLayout;

	private ValueAnimator bounceAnimator = null;

	private SubmarineUpdateListener bounceListener;

	/**
	 * Vertical shift added to the submarine only in the title state.
	 */
	float offsetY;

	PaintFlagsDrawFilter Pfd = new PaintFlagsDrawFilter(0, 3);

	private Context context;

	public LoadingSubmarineView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		init();
	}

	private void init() {
		submarineBitmap = BitmapFactory.decodeResource(getResources(),
				2130837542);

		seaweedBitmap = BitmapFactory.decodeResource(getResources(),
				2130837538);

		fishBitmap = BitmapFactory.decodeResource(getResources(),
				2130837526);

		textPaint = new Paint();
		textPaint.setColor(Color.parseColor("#73c1e3"));
		textPaint.setTextSize(DensityUtil.dip2px(this.context, 14.0F));

		// StaticLayout needs a TextPaint, so one is built from the same color and size.
		TextPaint textPaint1 = new TextPaint(textPaint);

		title = getResources().getString(2131362518);
		message = getResources().getString(2131362689);

		bounceListener = new SubmarineUpdateListener(this);

		// Layout width is screen width minus 60dp, and onDraw translates it 30dp right, leaving
		// 30dp on each side. On a 1080px screen at density 3, the text spans 90 to 990px. Lines
		// are centered, with 1.3x line spacing.
		messageLayout = new StaticLayout(
				message,
				textPaint1,
				DensityUtil.getScreenWidth(getContext())
						- DensityUtil.dip2px(getContext(), 60F),
				Layout.Alignment.ALIGN_CENTER, 1.3F, 0.0F, true);

		// showTitle starts true, so every new view begins bouncing as soon as it is constructed.
		if (showTitle)
			startBounce();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.setDrawFilter(Pfd);

		// The halves are computed in integer arithmetic first: width 301 with a 100px bitmap gives
		// 150 - 50 = 100.
		float startX = getWidth() / 2 - submarineBitmap.getWidth() / 2;
		float startY = getHeight() / 2 - submarineBitmap.getHeight() / 2
				+ offsetY;

		if (showTitle) {
			if (submarineBitmap != null) {
				canvas.drawBitmap(submarineBitmap, startX, startY, null);
			}

			// Centers the title by its measured width, then shifts it 10px left; the baseline sits
			// half the submarine's width plus 25dp below the view's center.
			float strX = getWidth() / 2 - textPaint.measureText(title) / 2.0F
					- 10.0F;
			float strY = getHeight() / 2 + submarineBitmap.getWidth() / 2
					+ DensityUtil.dip2px(this.context, 25F);
			canvas.drawText(title, strX, strY, textPaint);
		} else {
			// Alpha 0x80 makes the backdrop about half transparent over what lies behind.
			canvas.drawColor(Color.parseColor("#8000195c"));

			// The seaweed sits to the left of the submarine, overlapping it by 10px, with its top
			// at the vertical center.
			startX = getWidth() / 2 - submarineBitmap.getWidth() / 2
					- seaweedBitmap.getWidth() + 10;
			startY = getHeight() / 2;
			if (seaweedBitmap != null) {
				canvas.drawBitmap(seaweedBitmap, startX, startY, null);
			}

			// offsetY is not applied here, so the submarine does not bob in the message state.
			startX = getWidth() / 2 - submarineBitmap.getWidth() / 2;
			startY = getHeight() / 2 - submarineBitmap.getHeight() / 2;
			if (submarineBitmap != null) {
				canvas.drawBitmap(submarineBitmap, startX, startY, null);
			}

			// The fish is centered on the submarine's left edge, then nudged 10px right and 10px
			// down.
			startX = getWidth() / 2 - submarineBitmap.getWidth() / 2
					- fishBitmap.getWidth() / 2 + 10;
			startY = getHeight() / 2 - fishBitmap.getHeight() / 2 + 10;
			if (fishBitmap != null) {
				canvas.drawBitmap(fishBitmap, startX, startY, null);
			}

			startY = getHeight() / 2 + submarineBitmap.getWidth() / 2
					+ DensityUtil.dip2px(this.context, 25F);
			int staticsLayoutOffsetX = DensityUtil.dip2px(getContext(), 30F);
			// The second translate undoes the first, so the canvas is back at its original origin
			// after the message is drawn.
			canvas.translate(staticsLayoutOffsetX, startY);
			messageLayout.draw(canvas);
			canvas.translate(-staticsLayoutOffsetX, -startY);
		}
	}

	/**
	 * Each call builds a new animator running 0 to 15 over 550 ms, reversing and repeating
	 * indefinitely, and replaces the stored reference.
	 */
	public void startBounce() {
		showTitle = true;
		bounceAnimator = ValueAnimator.ofFloat(0.0F, 15F);
		bounceAnimator.setDuration(550L);
		bounceAnimator.setInterpolator(new DecelerateInterpolator());
		bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
		bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
		bounceAnimator.addUpdateListener(bounceListener);
		bounceAnimator.start();
		invalidate();
	}

	/**
	 * The animator is cancelled only when it exists and is running; the redraw switches the
	 * picture to the message state.
	 */
	public void showMessage() {
		showTitle = false;
		if ((bounceAnimator != null) && (bounceAnimator.isRunning())) {
			bounceAnimator.cancel();
		}
		invalidate();
	}

	public boolean isShowingTitle() {
		// LoadingClickListener uses this to allow a retry only in the message state.
		return showTitle;
	}

	public void stopBounce() {
		// Unlike showMessage, this leaves showTitle unchanged and does not redraw.
		if ((bounceAnimator != null) && (bounceAnimator.isRunning()))
			bounceAnimator.cancel();
	}
}
