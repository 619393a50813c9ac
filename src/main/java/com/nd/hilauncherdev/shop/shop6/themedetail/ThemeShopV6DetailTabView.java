/*
 * Hosts the theme detail pages in a view pager with a tab strip above it. init builds the page
 * list first, one ThemeShopV6DetailView, and then inflates the pager layout and adds each page to
 * the pager. It sizes the tab strip to the title background's intrinsic height and links the strip
 * and the pager in both directions, with one title per titleResIds entry. resume, pause and
 * destroy run the base behavior and then the same call on each page.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.MyPhoneViewPagerTab;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

import java.util.ArrayList;

public class ThemeShopV6DetailTabView extends CommonAppView {
	
	private ThemeShopV6DetailLazyViewPager pager; 
	
	private MyPhoneViewPagerTab pagerTab;
	
	//页签的标题
	private int[] titleResIds = { R.string.theme_shop_v6_detail_detail_info };
	
	/**
	 * Pages in pager order; ViewRefreshHandler also walks this list.
	 */
	ArrayList views = new ArrayList();
	
	private Handler handler = new ViewRefreshHandler(this);
	
	public ThemeShopV6DetailTabView(Context context) {
		super(context);
		init(context);
	}
	
	public ThemeShopV6DetailTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	@Override
	/**
	 * 为控件设定尺寸
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		// Children are measured with the parent's specs, and the height becomes the first child's
		// measured height, so at least one child must exist before measuring.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec); 
		int heightSize = DensityUtil.dipToPx(this.getContext(), 250);
		
		for (int i = 0; i < this.getChildCount(); i++) {
			View child = this.getChildAt(i);
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}  
		heightSize = this.getChildAt(0).getMeasuredHeight();
		this.setMeasuredDimension(widthSize, heightSize);  
	}

	private void init(Context context){
		
		// Pages are created before the pager layout exists so that the loop below can add them to
		// the pager.
		this.addDetailView(context);
		
		inflateLayout(R.layout.theme_shop_v6_theme_detail_viewpager);
		
		pager = (ThemeShopV6DetailLazyViewPager) this.findViewById(R.id.pager);
		
		for(int i = 0;i < views.size();i++){
			pager.addView((View) views.get(i));
		}
		
		pagerTab = (MyPhoneViewPagerTab) this.findViewById(R.id.pagertab);
		
		
		
		int pagerTabHeight = getResources().getDrawable(R.drawable.common_title_repeat_bg).getIntrinsicHeight();
		ViewGroup.LayoutParams pagerTabParams = pagerTab.getLayoutParams();
		pagerTabParams.height = pagerTabHeight;
		pagerTab.setLayoutParams(pagerTabParams);
		
		// One title is built per titleResIds entry, in the same order.
		String[] titles = new String[titleResIds.length];
		for(int i=0;i<titleResIds.length;i++){
			titles[i] = context.getResources().getString(titleResIds[i]);
		}
		pagerTab.setTitles(titles);
		
		pagerTab.setViewPager(pager);
		pager.setTabIndicator(pagerTab);
		
	}
	
	private void addDetailView(Context context){
		ThemeShopV6DetailView detailView = new ThemeShopV6DetailView(context);
		views.add(detailView);
	}
	
	@Override
	public void resume() {
		super.resume();
		
		for(int i = 0;i < views.size();i++){
			CommonAppView appView = (CommonAppView) views.get(i);
			appView.resume();
		}
	}
	@Override
	public void pause() {
		super.pause();
		
		for(int i = 0;i < views.size();i++){
			CommonAppView appView = (CommonAppView) views.get(i);
			appView.pause();
		}
	}
	@Override
	public void destroy() {
		super.destroy();
		
		for(int i = 0;i < views.size();i++){
			CommonAppView appView = (CommonAppView) views.get(i);
			appView.destroy();
		}
	}
}
