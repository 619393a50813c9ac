/*
 * Hosts one ThemeShopV6ThemeList inside contentFrame, configured from the launching intent:
 * placeId, themesp and the RankingRequest under "activity_para_obj". The header title comes from
 * the request's tag, and the list is released when the activity is destroyed.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.framework.view.commonview.HeaderView;
import com.nd.hilauncherdev.shop.shop6.RankingRequest;

/**
 * 主题商店主题榜
 */
public class ThemeShopV6ThemeListActivity extends Activity {

	private FrameLayout contentFrame;
	private ThemeShopV6ThemeList themeList;
	private HeaderView headerView;
	private int placeId = -1;
	private int themeSource = AppConstants.DEFAULT_THEME_SP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.theme_shop_v6_theme_list_activity);
		AppContextHolder.init(getApplicationContext(), this);

		contentFrame = (FrameLayout) findViewById(R.id.contentFrame);
		// A missing extra falls back to -1 for placeId and to DEFAULT_THEME_SP for the source.
		placeId = getIntent().getIntExtra("placeId", -1);
		themeSource = getIntent().getIntExtra("themesp", AppConstants.DEFAULT_THEME_SP);
		RankingRequest shopParams = (RankingRequest) getIntent().getSerializableExtra(
				"activity_para_obj");
		themeList = new ThemeShopV6ThemeList(this);
		// placeId and source are set before setShopParams, because setShopParams starts the load
		// task.
		themeList.setPlaceId(placeId);
		themeList.setSourceType(themeSource);
		themeList.setShopParams(shopParams);
		contentFrame.removeAllViews();
		contentFrame.addView(themeList);

		headerView = (HeaderView) findViewById(R.id.mHeadView);
		// The concatenation makes a null tag show as the text "null" rather than failing.
		final String title = shopParams.tag + "";
		headerView.setTitle(title);
		headerView.setGoBackListener(new ThemeHeaderClickListener(this));
	}

	/**
	 * Releasing the list unregisters its broadcast receiver and clears the adapter's cache and
	 * items.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (themeList != null) {
			themeList.release();
		}
	}

}
