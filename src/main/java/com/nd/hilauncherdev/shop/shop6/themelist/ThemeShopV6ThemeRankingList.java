/*
 * Shows shop themes as a paged ListView chosen by the RankingRequest given to setShopParams. That
 * call resets the status views, hands a RankingStartTask to ThreadUtils.execute and registers a
 * download/install receiver. loadByType dispatches on shopParams.category to a fetch whose
 * ShopServerResult or ShopNetResult goes to handleServerResponse or handleNetResponse. On success
 * these advance pageIndex and send message 1 with {themes, page info} to RankingHandler; on
 * failure they post an error task. showThemes appends each batch to the adapter, and release
 * unregisters the receiver and clears the adapter.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nd.android.launcher91.R;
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
public class ThemeShopV6ThemeRankingList extends CommonAppView {

	Context context;
	HashMap extras = new HashMap();
	RankingRequest shopParams;
	boolean pending = true;
	LayoutInflater inflater = null;
	/**
	 * Here it only chooses pageSize (15 when true, 10 when false) and gates markInstalled, since a
	 * list has no columns.
	 */
	boolean threeColumns = true;

	int pageSize;
	/**
	 * Next page to request, starting at 1; it rises by one only after a successful response.
	 */
	int pageIndex = 1;
	int totalCount = 0;
	int placeId = -1;

	ThemeRankingAdapter adapter;
	private ListView listView;
	LinearLayout waitLayout, loadingLayout, errorLayout;
	private View refreshButton;
	private NetNoDataAndSettingView noDataView;
	private Handler handler = new RankingHandler(this);
	private RankingReceiver installReceiver;

	public ThemeShopV6ThemeRankingList(Context context) {
		super(context);
		this.context = context;
		setContentLayout(R.layout.theme_shop_v6_ranking_list);
		inflater = LayoutInflater.from(this.context);
		initViews();
	}

	@Override
	public void setContentLayout(int layoutResID) {
		LayoutInflater.from(context).inflate(layoutResID, this);
	}

	/**
	 * Must be called after construction to begin loading: it clears dataLoaded, leaves only the
	 * wait layout visible, starts the task and registers the receiver.
	 */
	public void setShopParams(RankingRequest shopParams) {
		this.shopParams = shopParams;
		dataLoaded = false;
		waitLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		noDataView.setVisibility(View.GONE);
		ThreadUtils.execute(new RankingStartTask(this));
		registerInstallReceiver();
	}

	public void setPlaceId(int id) {
		this.placeId = id;
	}

	/**
	 * The receiver is unregistered first, then the adapter's image loader cache and item list are
	 * emptied.
	 */
	@Override
	public void release() {
		super.release();
		unregisterInstallReceiver();
		adapter.imageLoader.clearCache();
		adapter.getItems().clear();
		System.gc();
	}

	/**
	 * Null arguments are replaced by an empty list and a new CommentResult, so a null response
	 * still updates totalCount and the adapter.
	 */
	void showThemes(List themes, CommentResult result) {
		if (result == null) {
			result = new CommentResult();
		}

		if (themes == null) {
			themes = new ArrayList();
		}

		// Any empty batch shows no-data, even when earlier pages are already in the adapter.
		if (themes.size() == 0) {
			noDataView.showNoData(R.drawable.theme_shop_v6_theme_nodata, context.getString(R.string.theme_shop_v2_theme_nodata_desc));
			noDataView.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.GONE);
		}
		setPageInfo(result);
		adapter.addItems(themes);
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.theme_shop_theme_list_list);
		if (threeColumns) {
			pageSize = 15;
		} else {
			pageSize = 10;
		}

		noDataView = (NetNoDataAndSettingView) findViewById(R.id.nodata_layout);
		waitLayout = (LinearLayout) findViewById(R.id.wait_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.wait_layout2);
		errorLayout = (LinearLayout) findViewById(R.id.neterror_layout);
		refreshButton = findViewById(R.id.framework_viewfactory_refresh_btn);
		refreshButton.setOnClickListener(new RankingRetryClickListener(this));
		waitLayout.setVisibility(View.VISIBLE);

		adapter = new ThemeRankingAdapter(this, listView);
		listView.setAdapter(adapter);
	}

	/**
	 * Every category except THEMECATAGORY ends by sending a message or posting a task to handler;
	 * THEMECATAGORY makes no request.
	 */
	void loadByType(int page, int size) {

		switch (shopParams.category) {
			case RANKING_BOUGHT : // 每日热卖
				this.loadDaily(page, size);
				break;
			case RANKING_FREE : // 热自主题
				this.loadRanking(page, size);
				break;
			case NEW_THEME : // 最新主题
				this.loadNewest(page, size);
				break;
			case THEMECATAGORY : // 主题分类
				this.loadNothing(page, size);
				break;
			case THEME_TAG : // 主题标签
				this.loadCategory(page, size);
				break;
			case THEME_TAGIDS :// 推荐主题
				this.loadTagged(page, size);
				break;
			// This search keeps whatever placeId was set through setPlaceId.
			case SEARCH :// 搜索
				this.loadSearch(page, size);
				break;
			case EVENTPLAN : {
				this.loadEventPlan(page, size);
			}
				break;
		}
	}

	private void loadEventPlan(int page, int size) {
		// Reads the URL from extras under "evenPlanPostUrl" and appends iv=4 before requesting the
		// page.
		String postUrl = (String) shopParams.extras.get("evenPlanPostUrl");
		postUrl += "&iv=4";
		ShopNetResult netResult = ShopUrlBuilder.requestEventPlanThemes(postUrl, page, size);
		handleNetResponse(netResult);

	}

	/**
	 * Success is read from getStatus().isSuccess(). A null result skips the pageIndex bump but
	 * still sends message 1 with nulls, which showThemes shows as an empty batch.
	 */
	private void handleNetResponse(ShopNetResult netResult) {
		List themes = null;
		CommentResult result = null;
		if (netResult != null) {
			if (netResult.getStatus().isSuccess()) {
				pageIndex += 1;
				result = netResult.getPageInfo();
				themes = netResult.getThemes();
			} else {
				handler.post(new RankingNetErrorTask(this));
				return;
			}
		}
		Message message = handler.obtainMessage(1, new Object[] { themes, result });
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
	private void loadTagged(int page, int size) {
		// shopParams.keyword is passed as the tag ids, with -1 as the third argument to
		// getThemesByTagIds.
		String tagId = shopParams.keyword;
		ShopServerResult result = ThemeApi.getThemesByTagIds(context.getApplicationContext(), tagId, -1, page, size);
		handleServerResponse(result);
	}

	// 每日热卖
	private void loadDaily(int page, int size) {
		ShopServerResult result = ThemeApi.getSubjectThemes(context.getApplicationContext(), 1, 9, 0, page, size);
		handleServerResponse(result);
	}

	// 热自主题
	private void loadRanking(int page, int size) {
		// Free ranking goes through ShopRequestFactory, so its result takes the ShopNetResult path
		// rather than the ThemeApi one.
		ShopNetResult netResult = ShopRequestFactory.requestFreeRanking(page, size);
		handleNetResponse(netResult);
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
		// A key that StringUtils.isEmpty rejects posts RankingSearchEmptyTask and sends no update
		// message.
		String key = (String) shopParams.extras.get("search_key");
		if (StringUtils.isEmpty((CharSequence) key)) {
			handler.post(new RankingSearchEmptyTask(this));
		} else {
			ShopServerResult result = ThemeApi.searchThemes(context.getApplicationContext(), key, page, size);
			handleServerResponse(result);
		}
	}

	/**
	 * On success, items come from itemList and are marked against the download database only when
	 * threeColumns is false; a failure posts RankingServerErrorTask and returns without a message.
	 */
	private void handleServerResponse(ShopServerResult serverResult) {
		CommentResult result = null;
		ArrayList themes = null;
		if (serverResult != null) {
			if (serverResult.getStatus().isSuccess()) {
				pageIndex += 1;
				Log.e("CommonAppView", "sendThemeListUpdateMessage ServerResult mPageIndex=" + pageIndex);
				result = serverResult.getPageInfo();
				themes = serverResult.itemList;
				if (!threeColumns)
					markInstalled(themes);
			} else {
				handler.post(new RankingServerErrorTask(this));
				return;
			}
		}

		Message message = handler.obtainMessage(1, new Object[] { themes, result });
		message.sendToTarget();
	}

	private void setPageInfo(CommentResult result) {
		totalCount = result.recordCount;
	}

	// //////////////////////////////////////////////////Broadcast////////////////////////////
	private void registerInstallReceiver() {
		// The receiver is built once and reused; exceptions are printed so loading still goes on.
		try {
			if (installReceiver == null)
				installReceiver = new RankingReceiver(this);
			IntentFilter intentFilter = new IntentFilter("com.nd.android.launcher91_APK_DOWNLOAD_STATE");
			intentFilter.addAction("nd.pandahome.response.theme.apt.install");
			context.registerReceiver(installReceiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void unregisterInstallReceiver() {
		// The catch absorbs the IllegalArgumentException Android throws for a receiver that is not
		// registered.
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

}
