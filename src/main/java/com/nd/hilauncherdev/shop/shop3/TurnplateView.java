/*
 * ViewGroup that places its children on a circle around its centre and turns a tap release into a
 * selection. init derives radius from screen size and spacing from iconSize. onLayout places child
 * i at the angle in points[i] and writes that child's centre back into the entry.
 * dispatchTouchEvent sends each ACTION_UP to selectNearestPoint, which highlights the child under
 * the release and reports its index to listener. points needs an entry, with a bitmap, for every
 * child.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

import java.util.ArrayList;

public class TurnplateView extends ViewGroup implements View.OnTouchListener{
	
	/**间距*/
	private int spacing = 0;
	
	/**图标大小，单位是DIP*/
	private int iconSize = 36;

	/**圆形半径*/
	private int radius = 0;
	/**当前选中项*/
	private View selectedView = null;
	/**画笔*/
	private Paint paint = new Paint();
	/**画笔*/
	private Paint highlightPaint = new Paint();
	private int centerYOffset = 0;
	/**中心x*/
	private int centerX = 0;
	/**中心y*/
	private int centerY = 0;

	/**当前选中的索引 999表示未选中状态*/
	private int selectedIndex = 999;
	
	/**子元素的内容*/
	private ArrayList items = new ArrayList();
	
	/**
	 * One entry per child, in child order: ratio is an angle in degrees, and offsetX and offsetY
	 * are filled in by onLayout.
	 */
	private ImageItemInfo[] points;
	private Context context;
	private LayoutInflater inflater;
	private PositionListener listener;

	public TurnplateView(Context context){
		super(context);
		init(context);
	}
	
	public TurnplateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		radius = computeRadius(context);
		// spacing is iconSize run through dipToPx; it is added to each bitmap's size when laying
		// out and when hit-testing.
		spacing = DensityUtil.dipToPx(context, iconSize);
		inflater = LayoutInflater.from(this.context);
		paint.setAntiAlias(true);
		highlightPaint.setAntiAlias(true);
		highlightPaint.setColor(Color.BLUE);
		highlightPaint.setAlpha(10);
	}
	
	/**
	 * Half the screen width minus a resolution-dependent margin: dipToPx(70) at exactly 320x480,
	 * dipToPx(78) for 480 wide and under 800 high, and dipToPx(58) otherwise, for example on
	 * 480x854.
	 */
	private int computeRadius(Context context) {
		int radius = 0;
		int[] screenInfo = DensityUtil.getScreenResolution();
		if(screenInfo[0] == 320 && screenInfo[1] == 480){
			radius = DensityUtil.getScreenWidth(this.context) / 2 - DensityUtil.dipToPx(context, 70.0F);
		}else if(screenInfo[0] == 480 && screenInfo[1] < 800){
			radius = DensityUtil.getScreenWidth(this.context) / 2 - DensityUtil.dipToPx(context, 78.0F);
		}else{
			radius = DensityUtil.getScreenWidth(this.context) / 2 - DensityUtil.dipToPx(context, 58.0F);
		}
		return radius;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int count = getChildCount();
		final int specWidthSize = measureSizeFromSpec(widthMeasureSpec);
		int width = 0;
		int height = 0;
		
		width = specWidthSize;
		// Height is the spec size for AT_MOST or EXACTLY and 0 when unspecified, the same rule
		// measureSizeFromSpec applies to width.
		height = measureSize(heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(width, height);
		
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.measure(width, height);
		}
	}
	
	/**
	 * If MeasureSpec is specify height , return it. else return zero.
	 * @param measureSpec
	 * @return size: int
	 */
	private int measureSize(int measureSpec) {
		int specSize;
		int specMode = MeasureSpec.getMode(measureSpec);
		switch (specMode)
		{
			case MeasureSpec.AT_MOST:
			case MeasureSpec.EXACTLY:
				specSize = MeasureSpec.getSize(measureSpec);
				break;
			case MeasureSpec.UNSPECIFIED:
			default:
				specSize = 0;
				break;
		}
		return specSize;
	}
	
	private int measureSizeFromSpec(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (specMode)
		{
			case MeasureSpec.EXACTLY:
				result = specSize;
				break;
			case MeasureSpec.AT_MOST:
				result = specSize;
				break;
			case MeasureSpec.UNSPECIFIED:
			default:
				result = 0;
				break;
		}
		return result;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The centre comes from the right and bottom edges and sits 5 px above the middle; for
		// example, r 480 and b 600 give centerX 240 and centerY 295.
		centerX = (r + 0) / 2;
		centerY = (b - 10) / 2;
		int count = getChildCount();
		// Until points is set, children are not laid out at all.
		if (points == null) {
			return;
		}
		
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			ImageItemInfo info = points[i];
			// Angle 0 lies to the right of centre, and angles turn clockwise because screen y
			// grows downward; for example, ratio 90 puts the child radius pixels below centre.
			info.offsetX = centerX
					+ (float) (radius * Math.cos(info.ratio * Math.PI / 180));
			info.offsetY = centerY
					+ (float) (radius * Math.sin(info.ratio * Math.PI / 180));
			
			// The child's box is bitmap plus spacing, centred on the point. Integer division
			// halves the sum before the float cast, so a 50 px bitmap with 72 px spacing gives a
			// half-size of 61.
			int x = (int)(info.offsetX - (float)((info.bitmap.getWidth() + spacing) / 2));
			int y = (int)(info.offsetY - (float)((info.bitmap.getHeight() + spacing) / 2));
			int w = (int)(info.offsetX + (float)((info.bitmap.getWidth() + spacing) / 2));
			int h = (int)(info.offsetY + (float)((info.bitmap.getHeight() + spacing) / 2));
			
			child.layout(x, y, w, h);
		}
	}
	
	/**
	 * The first point whose centre lies within (bitmap width + spacing/2) / 2 pixels of the
	 * release wins; a 50 px bitmap with 72 px spacing gives 43 px. The previous highlight is
	 * cleared before each test, so a miss leaves nothing highlighted and selectedIndex at 999.
	 * listener must be set before any hit.
	 */
	private void selectNearestPoint(float x, float y){
		if (points != null) {
			float d = 0.0f;
			for (ImageItemInfo info : points) {
				d = (float) Math.sqrt((x - info.offsetX) * (x - info.offsetX) + (y - info.offsetY)
						* (y - info.offsetY));
				if (selectedView != null) {
					((ImageView) selectedView.findViewById(R.id.point_img_icon))
							.setBackgroundResource(R.drawable.theme_shop_v6_theme_cate_point_bg);
				}
				if (d < (info.bitmap.getWidth() + spacing/2) / 2) {
					selectedIndex = info.position;
					// info.position is used as a child index, so it must match the child order.
					View view = getChildAt(selectedIndex);
					((ImageView) view.findViewById(R.id.point_img_icon))
							.setBackgroundResource(R.drawable.theme_shop_v6_theme_cate_point_bg_pressed);
					selectedView = view;
					listener.onPositionChanged(selectedIndex);
					break;
				}else{
					selectedIndex = 999;
				}
			}
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_UP:{
			float x = event.getX();
			float y = event.getY();
			selectNearestPoint(x, y);
		}
		}
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
