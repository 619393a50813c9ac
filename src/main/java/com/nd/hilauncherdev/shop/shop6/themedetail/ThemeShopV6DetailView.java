/*
 * Shows a theme's title, its author with the size in MB, and its download count inside a nested
 * scroll view. The layout is inflated into this view at construction. On each run, bindTheme looks
 * up the text views and the SubScrollView again and links the sub view to the activity's static
 * mainScrollView when one exists. It then fills the texts. isActive reports a flag set through
 * setActive.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.util.ShopStringUtil;

import java.math.BigDecimal;

public class ThemeShopV6DetailView extends CommonAppView {
	
	private TextView titleView;
	private TextView authorSizeView;
	private TextView downloadNumView;
	
	private Context context;
	
	private boolean active = false;
	
	private SubScrollView scrollView;

	public ThemeShopV6DetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public ThemeShopV6DetailView(Context context) {
		super(context);
		init(context);
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public boolean isActive() {
		return active;
	}
	
	private void init(Context context) {
		this.context = context;
		
		
		inflateLayout(R.layout.theme_shop_v6_theme_detail_view);
		
	}
	
	@Override
	/**
	 * 为控件设定尺寸
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		// Every child is measured with the parent's specs, and the final height is the first
		// child's measured height; for example, a 600 px child gives a 600 px view.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec); 
		int heightSize = DensityUtil.dipToPx(this.getContext(), 180);
		
		for (int i = 0; i < this.getChildCount(); i++) {
			View child = this.getChildAt(i);
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}  
		heightSize = this.getChildAt(0).getMeasuredHeight();
		this.setMeasuredDimension(widthSize, heightSize);  
	}

	/**
	 * (non-Javadoc)
	 * @see com.nd.hilauncherdev.framework.view.commonview.CommonAppView#inflateLayout(int)
	 */
	@Override
	public void inflateLayout(int resId) {
		// Inflates into this view as root through the stored context, so the layout becomes its
		// child.
		LayoutInflater.from(context).inflate(resId, this);
	}
	
	private void bindViews(){
		//主题标题
		titleView = (TextView) this.findViewById(R.id.theme_shop_theme_title);
		//主题作者和大小
		authorSizeView = (TextView) this.findViewById(R.id.theme_shop_theme_detail_author_and_size);
		//下载次数
		downloadNumView = (TextView) this.findViewById(R.id.theme_shop_theme_detail_downnum);
		
		scrollView = (SubScrollView) this.findViewById(R.id.subScrollView);
		// When the main scroll view exists, it is given the sub view and is set as the sub view's
		// scroll listener, which joins the two scrolls.
		if(ThemeShopV6DetailActivity.mainScrollView != null){
			ThemeShopV6DetailActivity.mainScrollView.setSubScrollView(scrollView);
			bindScrollView(ThemeShopV6DetailActivity.mainScrollView);
		}
	}
	
	public void bindScrollView(MainScrollView mainScrollView){
		if(scrollView != null){
			scrollView.setScrollListener(mainScrollView);
			// Passing false lets the sub view's parents intercept touch events again.
			scrollView.requestDisallowInterceptTouchEvent(false);
		}
	}
	
	public void bindTheme(ThemeInfo theme) {
		// A null theme leaves the views unbound and unchanged.
		if(theme != null){
			
			this.bindViews();
			
			titleView.setText(theme.getName());
			
			float fileSize = 0f;
	        String themeSize = "";
			//主题作者
			String author = String.format(context.getResources().getString(R.string.theme_shop_v2_theme_detail_author_text),
											ShopStringUtil.format(theme.getAuthor()));
			
			//主题大小,下载次数
			themeSize = ShopStringUtil.format(theme.getSize());
			// An empty or null size falls back to 0.0, so the label reads 0.0MB; a non-numeric
			// size makes parseFloat throw.
			themeSize = ((themeSize == null || "".equals(themeSize)) ? "0.0" : themeSize);
			// The size is divided by 1024*1024; for example, 3670016 becomes 3.5.
			fileSize = Float.parseFloat(themeSize) / (1024 * 1024);
			
			BigDecimal bigDecimal = new BigDecimal(fileSize);
			// Rounds half up to two decimals, e.g. 3.14159 becomes 3.14.
			fileSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue(); // 四舍五入；保留2位小数
			
			authorSizeView.setText(author + " | " + fileSize + "MB");
			// The count is followed directly by the theme_shop_theme_downloading string, with no
			// separator.
			downloadNumView.setText(theme.getDownloadCount() + getResources().getString(R.string.theme_shop_theme_downloading));
		}
	}
	
	@Override
	public void destroy() {
		super.destroy();
	}
}
