package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PointView extends ImageView {
	
	private Bitmap bitmap;
	private String text;
	private Paint paint;

	/**
	 * The view draws a bitmap and a text; while either is null, only the image view's own content is
	 * drawn.
	 */
	public PointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		initPaint();
	}
	
	public void initPaint(){
		paint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null || text == null) {
			return;
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		// The text's baseline starts at the bitmap's bottom-right corner, so the label sits to the
		// right of the image's lower edge.
		canvas.drawText(text, bitmap.getWidth(), bitmap.getHeight(), paint);
	}
}
