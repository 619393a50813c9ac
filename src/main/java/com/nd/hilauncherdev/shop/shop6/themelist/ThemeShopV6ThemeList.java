/*
 * Shows a paged grid of shop themes selected by the RankingRequest given to setShopParams. That
 * call resets the wait, error and no-data views, hands a ThemeListStartTask to ThreadUtils.execute
 * and registers a download/install broadcast receiver. loadByType picks a fetch method from
 * shopParams.category, and each fetch passes its ShopServerResult or ShopNetResult to the matching
 * handle method. On success that method advances pageIndex and sends message 1 carrying {themes,
 * page info} to the handler; on failure it posts an error task instead. showThemes appends each
 * batch to the adapter, and release undoes the receiver and frees the adapter data.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.remote.api.CommentResult;
import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;
import com.nd.hilauncherdev.shop.remote.api.ShopUrlBuilder;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.shop3.db.DownloadDatabase;
import com.nd.hilauncherdev.shop.shop3.customview.NetNoDataAndSettingView;
import com.nd.hilauncherdev.shop.shop3.net.ShopNetResult;
import com.nd.hilauncherdev.shop.shop3.net.ShopRequestFactory;
import com.nd.hilauncherdev.shop.shop6.RankingRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主题商店主题榜列表View
 */
public class ThemeShopV6ThemeList extends CommonAppView {

	Context context;
	HashMap extras = new HashMap();
	RankingRequest shopParams;
	boolean pending = true;
	LayoutInflater inflater = null;
	/**
	 * Sets the grid shape and page size in initViews and decides whether server results are
	 * checked against the download database; it starts as true.
	 */
	boolean threeColumns = true;
	int sourceType = AppConstants.DEFAULT_THEME_SP;

	int pageSize;
	/**
	 * Next page to request, starting at 1; it rises by one only after a successful response, never
	 * on an error or a null result.
	 */
	int pageIndex = 1;
	int totalCount = 0;
	int placeId = -1;

	ThemeListAdapter adapter;
	private GridView gridView;
	LinearLayout waitLayout, loadingLayout, errorLayout;
	private View refreshButton;
	private NetNoDataAndSettingView noDataView;
	/**
	 * Target of the what=1 update messages and of the error and empty-search tasks posted by the
	 * load methods.
	 */
	private Handler handler = new ThemeListHandler(this);
	private ThemeListReceiver installReceiver;

	public ThemeShopV6ThemeList(Context context) {
		super(context);
		this.context = context;
		setContentLayout(R.layout.theme_shop_v6_theme_list);
		inflater = LayoutInflater.from(this.context);
		initViews();
	}

	@Override
	public void setContentLayout(int layoutResID) {
		LayoutInflater.from(context).inflate(layoutResID, this);
	}

	/**
	 * Must be called after construction to begin loading: it clears dataLoaded, leaves only the
	 * wait layout visible, starts the start task off the calling thread and registers the
	 * receiver.
	 */
	public void setShopParams(RankingRequest shopParams) {
		this.shopParams = shopParams;
		dataLoaded = false;
		waitLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		noDataView.setVisibility(View.GONE);
		ThreadUtils.execute(new ThemeListStartTask(this));
		registerInstallReceiver();
	}

	public void setPlaceId(int id) {
		this.placeId = id;
	}

	/**
	 * The adapter is created in the constructor, so it exists here; the receiver is unregistered
	 * before the adapter's image cache and theme list are emptied.
	 */
	@Override
	public void release() {
		super.release();
		unregisterInstallReceiver();
		adapter.imageCache.clearCache();
		adapter.getThemes().clear();
		System.gc();
	}

	/**
	 * Null arguments become an empty list and a fresh CommentResult, so a null response still runs
	 * setPageInfo and addThemes with empty data.
	 */
	void showThemes(List themes, CommentResult result) {
		if (result == null) {
			result = new CommentResult();
		}

		if (themes == null) {
			themes = new ArrayList();
		}

		// The no-data view appears only if the adapter is still empty; e.g. page 1 with 15 themes
		// followed by an empty page 2 keeps the 15 on screen with no-data hidden.
		if (themes.size() == 0) {
			if (adapter.getThemes().size() < 1) {
				noDataView.showNoData(R.drawable.theme_shop_v6_theme_nodata,
						context.getString(R.string.theme_shop_v2_theme_nodata_desc));
				noDataView.setVisibility(View.VISIBLE);
			}
		} else
			noDataView.setVisibility(View.GONE);
		setPageInfo(result);
		adapter.addThemes(themes);
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		gridView = (GridView) findViewById(R.id.theme_shop_theme_list_grid);
		// Three columns go with 15 items per page and two with 10, so each page fills five rows
		// either way.
		if (threeColumns) {
			gridView.setNumColumns(3);
			pageSize = 15;
		} else {
			gridView.setNumColumns(2);
			pageSize = 10;
		}

		noDataView = (NetNoDataAndSettingView) findViewById(R.id.nodata_layout);
		waitLayout = (LinearLayout) findViewById(R.id.wait_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.wait_layout2);
		errorLayout = (LinearLayout) findViewById(R.id.neterror_layout);
		refreshButton = findViewById(R.id.framework_viewfactory_refresh_btn);
		refreshButton.setOnClickListener(new ThemeListRetryClickListener(this));
		waitLayout.setVisibility(View.VISIBLE);

		adapter = new ThemeListAdapter(this, gridView);
		gridView.setAdapter(adapter);
	}

	/**
	 * Runs one fetch for the category with page and size passed through; every branch except
	 * THEMECATAGORY ends by sending a message or posting a task to handler.
	 */
	void loadByType(int page, int size) {

		switch (shopParams.category) {
			case RANKING_BOUGHT : // 每日热卖
				loadDaily(page, size);
				break;
			case RANKING_FREE : // 热自主题
				loadRanking(page, size);
				break;
			case NEW_THEME : // 最新主题
				loadNewest(page, size);
				break;
			case THEMECATAGORY : // 主题分类
				loadNothing(page, size);
				break;
			case THEME_TAG : // 主题标签
				loadCategory(page, size);
				break;
			case THEME_TAGIDS :// 推荐主题
				loadRecommend(page, size);
				break;
			case SEARCH :// 搜索
				// Overwrites any placeId given through setPlaceId, before each search request.
				setPlaceId(50000150);
				loadSearch(page, size);
				break;
			case EVENTPLAN : {
				loadEventPlan(page, size);
			}
			break;
		}
	}

	private void loadEventPlan(int page, int size) {
		String postUrl = (String) shopParams.extras.get("evenPlanPostUrl");
		// The base URL is read from extras under "evenPlanPostUrl", so the caller must store it
		// under exactly that key; iv=4 is appended before the request.
		postUrl += "&iv=4";
		ShopNetResult netResult = ShopUrlBuilder.requestEventPlanThemes(postUrl, page, size);
		handleNetResponse(netResult);

	}

	/**
	 * A null result is not treated as an error: pageIndex stays unchanged but message 1 is still
	 * sent with nulls, which showThemes turns into an empty batch. hasError() posts
	 * ThemeListNetErrorTask and sends no message.
	 */
	private void handleNetResponse(ShopNetResult netResult) {
		List themes = null;
		CommentResult result = null;
		if (netResult != null) {
			if (netResult.hasError()) {
				handler.post(new ThemeListNetErrorTask(this));
				return;
			}
			pageIndex += 1;
			result = netResult.getPageInfo();
			themes = netResult.getThemes();
		}
		Message message = handler.obtainMessage(1, new Object[]{themes, result});
		message.sendToTarget();
	}

	// 主题标签(根据类型标签获取)
	private void loadCategory(int page, int size) {
		// The tag id comes from shopParams.page; the page argument is the page number.
		int tagId = shopParams.page;
		ShopServerResult result = ThemeApi.getThemesByTag(context.getApplicationContext(), tagId, page, size);
		handleServerResponse(result);
	}

	// 推荐主题
	private void loadRecommend(int page, int size) {
		ShopNetResult netResult = ShopRequestFactory.requestTagThemes(shopParams.keyword, page, size);
		handleNetResponse(netResult);
	}

	// 每日热卖
	private void loadDaily(int page, int size) {
		// Daily and ranking lists differ only in the second argument to getSubjectThemes, 1 here
		// and 2 in loadRanking.
		ShopServerResult result = ThemeApi.getSubjectThemes(context.getApplicationContext(), 1, 9, 0, page, size);
		handleServerResponse(result);
	}

	// 热自主题
	private void loadRanking(int page, int size) {
		ShopServerResult result = ThemeApi.getSubjectThemes(context.getApplicationContext(), 2, 9, 0, page, size);
		handleServerResponse(result);
	}

	// 最新主题
	private void loadNewest(int page, int size) {
		ShopServerResult result = ThemeApi.fetchThemesPage(context.getApplicationContext(), page, size);
		handleServerResponse(result);
	}

	// 空实现(主题分类)
	private void loadNothing(int page, int size) {
	}

	// 搜索
	private void loadSearch(int page, int size) {
		// A key that StringUtils.isEmpty rejects posts ThemeListSearchEmptyTask and makes no
		// request and sends no update message.
		String key = (String) shopParams.extras.get("search_key");
		if (StringUtils.isEmpty((CharSequence) key)) {
			handler.post(new ThemeListSearchEmptyTask(this));
		} else {
			ShopServerResult result = ThemeApi.searchThemes(context.getApplicationContext(), key, page, size);
			handleServerResponse(result);
		}
	}

	/**
	 * Same flow as handleNetResponse, but success comes from getStatus().isSuccess() and items
	 * from itemList; when threeColumns is false, items are checked against the download database
	 * before being sent.
	 */
	private void handleServerResponse(ShopServerResult serverResult) {
		CommentResult result = null;
		ArrayList themes = null;
		if (serverResult != null) {
			if (!serverResult.getStatus().isSuccess()) {
				handler.post(new ThemeListServerErrorTask(this));
				return;
			}
			pageIndex += 1;
			Log.e("CommonAppView", "sendThemeListUpdateMessage ServerResult mPageIndex="
					+ pageIndex);
			result = serverResult.getPageInfo();
			themes = serverResult.itemList;
			if (!threeColumns)
				markInstalled(themes);
		}

		Message message = handler.obtainMessage(1, new Object[]{themes, result});
		message.sendToTarget();
	}

	private void setPageInfo(CommentResult result) {
		totalCount = result.recordCount;
	}

	// //////////////////////////////////////////////////Broadcast////////////////////////////
	private void registerInstallReceiver() {
		try {
			if (installReceiver == null)
				installReceiver = new ThemeListReceiver(this);
			IntentFilter intentFilter = new IntentFilter("com.nd.android.launcher91_APK_DOWNLOAD_STATE");
			intentFilter.addAction("nd.pandahome.response.theme.apt.install");
			context.registerReceiver(installReceiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Android throws IllegalArgumentException when unregistering a receiver that is not
	 * registered; the catch absorbs it.
	 */
	private void unregisterInstallReceiver() {
		try {
			if (installReceiver != null)
				context.unregisterReceiver(installReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理安装后应用状态
	 */
	private void markInstalled(ArrayList themes) {
		// Sets state 3 on each item whose id DownloadDatabase resolves to a non-null value; a null
		// list returns at once.
		if (themes == null)
			return;

		for (int i = 0; i < themes.size(); i++) {
			DownloadDatabase dd = DownloadDatabase.getInstance(context);
			if (dd.getResolvedId(((ShopThemeItem) themes.get(i)).getId()) != null)
				((ShopThemeItem) themes.get(i)).state = 3;
		}
	}

	/**
	 * Only clears the adapter; pageIndex and totalCount keep their values and no new load starts.
	 */
	public void refresh() {
		if (adapter != null)
			adapter.clear();
	}

	public void setSourceType(int type) {
		this.sourceType = type;
	}

}
