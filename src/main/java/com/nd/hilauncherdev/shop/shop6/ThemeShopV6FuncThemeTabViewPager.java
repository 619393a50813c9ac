/*
 * Loads a page's content only when that page is requested. lazyLoadPage takes the child at the
 * given index, checks that it is the page type expected at that position, and starts its load. It
 * returns true for every index, including ones with no matching page.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nd.hilauncherdev.framework.view.MyPhoneLazyViewPager;
import com.nd.hilauncherdev.shop.shop3.ThemeShopV2ForCategoryViewNew;
import com.nd.hilauncherdev.theme.localtheme.ThemeShopLocalThemeManagerView;

public class ThemeShopV6FuncThemeTabViewPager extends MyPhoneLazyViewPager {

	public ThemeShopV6FuncThemeTabViewPager(Context context) {
		super(context);
	}
	
	public ThemeShopV6FuncThemeTabViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ThemeShopV6FuncThemeTabViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean lazyLoadPage(int pageIndex) {
		View currentPageView = getChildAt(pageIndex);
		switch (pageIndex) {
			// The daily page refreshes on every request, with no needsLoad check.
			case 0:
				//推荐页
				if (currentPageView instanceof ThemeShopNewDailyRecomment) {
					((ThemeShopNewDailyRecomment) currentPageView).refresh();
				}
				break;
			case 1:
				//排行页
				if (currentPageView instanceof ThemeShopV6RankingView) {
					final ThemeShopV6RankingView themeShopV6RankingView = (ThemeShopV6RankingView) currentPageView;
					// The ranking, category and local pages load only while needsLoad reports
					// true, so selecting them again does not reload them.
					if (themeShopV6RankingView.needsLoad()) {
						themeShopV6RankingView.loadView();
					}
				}
				break;
			case 2:
				//分类页
				if (currentPageView instanceof ThemeShopV2ForCategoryViewNew) {
					final ThemeShopV2ForCategoryViewNew categoryView = (ThemeShopV2ForCategoryViewNew) currentPageView;
					if (categoryView.needsLoad()) {
						// The cast selects the loadTheme overload that takes a RankingRequest.
						categoryView.loadTheme((RankingRequest) null);
					}
				}
				break;
			case 3:
				//本地
				if (currentPageView instanceof ThemeShopLocalThemeManagerView) {
					final ThemeShopLocalThemeManagerView localThemeManager = (ThemeShopLocalThemeManagerView) currentPageView;
					if (localThemeManager.needsLoad()) {
						localThemeManager.loadThemes(); }
				}
				break;
			default:
				break;
		}
		return true;
	}
}
