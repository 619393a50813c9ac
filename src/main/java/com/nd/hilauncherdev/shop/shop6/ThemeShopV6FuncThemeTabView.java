/*
 * Hosts four theme shop pages (daily recommendations, ranking, categories and local themes) as
 * children of a lazy view pager tied to a tab bar. setupViews inflates the layout, builds the
 * pages, adds them in order and links the bar and the pager to each other. selectTab moves both
 * and triggers that page's lazy load. Lifecycle calls are forwarded to every page. Page order acts
 * as shared state, because the pager's lazyLoadPage and isLocalTabSelected both address pages by
 * index.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.MyPhoneViewPagerTab;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.shop.shop3.ThemeShopV2ForCategoryViewNew;
import com.nd.hilauncherdev.theme.localtheme.ThemeShopLocalThemeManagerView;

import java.util.ArrayList;

public class ThemeShopV6FuncThemeTabView extends CommonAppView {
    private ThemeShopV6FuncThemeTabViewPager viewPager;
    private MyPhoneViewPagerTab tabBar;

    private ArrayList pages = new ArrayList();

    /**
     * Titles must follow the page order from createPages, since they are passed to setTitles by
     * index.
     */
    private final int[] tabTitleIds = {R.string.theme_shop_v6_func_theme_tab_top, R.string.theme_shop_v6_func_theme_tab_ranking,
            R.string.theme_shop_v6_func_theme_tab_cate, R.string.theme_shop_v6_func_theme_tab_local};


    public ThemeShopV6FuncThemeTabView(Context context) {
        super(context);
        setupViews(context);
    }

    public ThemeShopV6FuncThemeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context c) {
        this.inflateLayout(R.layout.theme_shop_v6_theme_func_theme_viewpager);

        // The pager is looked up before createPages because the category page receives it in its
        // constructor.
        viewPager = (ThemeShopV6FuncThemeTabViewPager) findViewById(R.id.pager);

        createPages(c);
        for (int i = 0; i < pages.size(); i++) {
            viewPager.addView((View) pages.get(i));
        }

        tabBar = (MyPhoneViewPagerTab) findViewById(R.id.pagertab);
        // The tab bar is sized to the intrinsic height of the title background drawable.
        int toolbarHeight = getResources().getDrawable(
                R.drawable.common_title_repeat_bg).getIntrinsicHeight();
        ViewGroup.LayoutParams params = tabBar.getLayoutParams();
        params.height = toolbarHeight;
        tabBar.setLayoutParams(params);
        tabBar.setTitles(new String[]{c.getResources().getString(tabTitleIds[0]),
                c.getResources().getString(tabTitleIds[1]),
                c.getResources().getString(tabTitleIds[2]),
                c.getResources().getString(tabTitleIds[3])});
        tabBar.setViewPager(viewPager);
        viewPager.setTabIndicator(tabBar);
    }

    /**
     * Expects an index from 0 to 3. It moves the bar and the pager, then asks the pager to
     * lazy-load that page; for index 0 this refetches every time.
     */
    public void selectTab(int tabIndex) {
        tabBar.setCurrentTab(tabIndex);
        viewPager.setCurrentPage(tabIndex);
        viewPager.lazyLoadPage(tabIndex);
    }


    private void createPages(Context c) {

        //第一页
        ThemeShopNewDailyRecomment dailyRecommendView = new ThemeShopNewDailyRecomment(c);

        //第二页   排行页
        ThemeShopV6RankingView viewThemeRankingList = new ThemeShopV6RankingView(c);

        //第三页   分类
        ThemeShopV2ForCategoryViewNew cate = new ThemeShopV2ForCategoryViewNew(c, viewPager);

        //第四页   本地
        ThemeShopLocalThemeManagerView localManager = new ThemeShopLocalThemeManagerView(c);

        // The add order fixes the indices 0 to 3 that lazyLoadPage switches on and that
        // isLocalTabSelected checks.
        pages.add(dailyRecommendView);
        pages.add(viewThemeRankingList);
        pages.add(cate);
        pages.add(localManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // super runs first, then each page in index order; the cast requires every page to be a
        // CommonAppView.
        for (int i = 0; i < pages.size(); i++) {
            ((CommonAppView) pages.get(i)).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (int i = 0; i < pages.size(); i++) {
            ((CommonAppView) pages.get(i)).onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < pages.size(); i++) {
            ((CommonAppView) pages.get(i)).onDestroy();
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Returns true when the tab bar exists and its current tab is index 3, the local page.
     * Exceptions are printed and give false.
     */
    public boolean isLocalTabSelected() {
        try {
            if (tabBar != null) {
                if (tabBar.getCurrentTab() == 3) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
