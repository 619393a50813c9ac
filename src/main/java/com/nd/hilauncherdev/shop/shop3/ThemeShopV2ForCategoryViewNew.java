/*
 * Shows theme categories in a two-column grid, with a wait panel and a network-error panel around
 * it. loadTheme stores the request, shows the wait panel and hands a CategoryRefreshTask to
 * ThreadUtils. requestData fetches the categories and the tags of every category, and applyData
 * groups those tags by category id into itemsByKey. applyData then either signals the handler with
 * message 1 or posts a NetworkErrorTask. joinItemNames reads itemsByKey back, while preloadIcons
 * and downloadIcons separately cache the cover and tag icon images on disk.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.api.ShopItemResult;
import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.remote.model.ThemeCategory;
import com.nd.hilauncherdev.shop.remote.model.CategoryTag;
import com.nd.hilauncherdev.shop.shop6.RankingRequest;
import com.nd.hilauncherdev.shop.shop6.ThemeShopV6FuncThemeTabViewPager;
import com.nd.hilauncherdev.shop.util.ThemeCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ThemeShopV2ForCategoryViewNew extends CommonAppView {
	Context context;
	LinearLayout waitLayout;
	LinearLayout waitLayout2;
	LinearLayout netErrorLayout;
	boolean firstLoad = true;
	boolean loaded = true;
	boolean errorShown;
	LayoutInflater inflater = null;
	ArrayList items = new ArrayList();
	private ArrayList pendingItems = new ArrayList();
	private ArrayList itemList = new ArrayList();
	/**
	 * Keys are category ids turned into strings, and each value is the list of CategoryTag whose
	 * cataId matches; applyData and joinItemNames must build the key the same way or lookups miss.
	 */
	private HashMap itemsByKey = new HashMap();
	private ThemeShopV6FuncThemeTabViewPager tabViewPager;

	private Handler handler = new CategoryMessageHandler(this);

	private View refreshButton;

	private GridView categoryGrid;
	CategoryThemeAdapter adapter;

	/**
	 * The layout is inflated before initViews, because initViews finds the wait, error, refresh
	 * and grid views inside it.
	 */
	public ThemeShopV2ForCategoryViewNew(Context context,
			ThemeShopV6FuncThemeTabViewPager tabViewPager) {
		super(context);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		inflateLayout(R.layout.theme_shop_v6_theme_catagory_new);
		this.tabViewPager = tabViewPager;
		initViews();
	}

	@Override
	public void inflateLayout(int layoutId) {
		LayoutInflater.from(context).inflate(layoutId, this);
	}

	RankingRequest themeInfo;

	/**
	 * The error panel is hidden and the wait panel shown before the refresh task is handed off, so
	 * a retry after a failure starts from the loading state.
	 */
	public void loadTheme(RankingRequest themeInfo) {
		this.themeInfo = themeInfo;
		needLoadData = false;
		waitLayout.setVisibility(View.VISIBLE);
		netErrorLayout.setVisibility(View.GONE);
		ThreadUtils
				.execute(new CategoryRefreshTask(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void initViews() {
		waitLayout = (LinearLayout) findViewById(R.id.wait_layout);
		waitLayout2 = (LinearLayout) findViewById(R.id.wait_layout2);
		netErrorLayout = (LinearLayout) findViewById(R.id.neterror_layout);
		refreshButton = findViewById(R.id.framework_viewfactory_refresh_btn);
		refreshButton
				.setOnClickListener(new CategoryRetryListener(this));
		categoryGrid = (GridView) findViewById(R.id.theme_shop_category_grid);
		categoryGrid.setVerticalScrollBarEnabled(false);
		// Two columns match getHalfGridWidth, which halves the screen width left after 32dp of
		// margins.
		categoryGrid.setNumColumns(2);
		adapter = new CategoryThemeAdapter(this, categoryGrid);
		categoryGrid.setAdapter(adapter);
		categoryGrid
				.setOnItemClickListener(new CategoryItemClickListener(this));
		waitLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds a comma-separated list of the tag ids stored under the category id, as a string
	 * key. For example, tags 11 and 12 give "11,12". Returns "" when no tags exist for the
	 * category.
	 */
	String joinItemNames(ThemeCategory category) {
		String name = "";
		ArrayList tagList = (ArrayList) itemsByKey.get(category.id + "");
		if (tagList != null) {
			for (int i = 0; i < tagList.size(); i++) {
				CategoryTag item = (CategoryTag) tagList.get(i);
				if (i == 0) {
					name += item.tagId;
				} else {
					name += "," + item.tagId;
				}
			}
			return name;
		}
		return "";
	}

	/**
	 * The -1 category argument requests tags for all categories at once, so one response can be
	 * grouped locally by cataId.
	 */
	final void requestData() {
		applyData(
				ThemeApi.fetchCategories(context
						.getApplicationContext()),
				ThemeApi.getTagsByCategory(context
						.getApplicationContext(), -1));
	}

	private void applyData(ShopServerResult categories,
			ShopServerResult tagsByCategory) {
		// Only the tag result's status is checked; the category result need only be non-null for
		// its list to be taken.
		if (tagsByCategory != null && categories != null
				&& tagsByCategory.getStatus().isSuccess()) {
			items = categories.itemList;
			itemList = tagsByCategory.itemList;
			// For example, tags with cataId 5, 5 and 7 become two lists: two tags under key "5"
			// and one under key "7".
			for (int i = 0; i < itemList.size(); i++) {
				CategoryTag item = (CategoryTag) itemList.get(i);

				ArrayList tagList = (ArrayList) itemsByKey
						.get(item.cataId + "");
				if (tagList == null) {
					tagList = new ArrayList();
					itemsByKey.put(item.cataId + "", tagList);
				}
				tagList.add(item);
			}
			// Message 1 tells the handler the lists are ready; on failure a NetworkErrorTask is
			// posted through the same handler instead.
			handler.obtainMessage(1).sendToTarget();
		} else {
			handler.post(new NetworkErrorTask(this));
		}
	}

	public static void preloadIcons(Context context) {
		ThreadUtils.execute(new CategoryLoadTask(
				context));
	}

	/**
	 * Collects the cover URL first, then every non-empty tag icon URL, and downloads each one
	 * whose local file in the image cache does not exist yet.
	 */
	static void downloadIcons(Context context) {
		ArrayList arr = new ArrayList();
		ShopItemResult retObj = ThemeApi.loadCoverUrl(context);
		if (retObj != null && retObj.itemData != null) {
			String coverUrl = (String) retObj.itemData;
			arr.add(coverUrl);
			// Any earlier cover file in the cover directory, named from the URL, is removed before
			// the URL joins the download list.
			ThemeCacheUtils
					.deleteFile(AppContextHolder.getCoverDir(), AppContextHolder
							.getFileName(coverUrl));
		}
		ShopServerResult tagsByCategory = ThemeApi.getTagsByCategory(
				context.getApplicationContext(), -1);
		if (tagsByCategory != null && tagsByCategory.getStatus().isSuccess()) {
			ArrayList itemList = tagsByCategory.itemList;
			if (itemList != null) {
				for (int i = 0; i < itemList.size(); i++) {
					CategoryTag hashMap = (CategoryTag) itemList.get(i);
					String iconUrl = hashMap.iconUrl;
					// Empty icon URLs are skipped, so no download is attempted for them.
					if (!"".equals(iconUrl)) {
						arr.add(iconUrl);
					}
				}
			}
		}
		for (int i = 0; i < arr.size(); i++) {
			String localPath = AppContextHolder.getLocalPath((String) arr
					.get(i), AppContextHolder.imageCacheDir);
			File localFile = new File(localPath);
			// Files already in the image cache are not fetched again, so repeated calls download
			// only new images.
			if (!localFile.exists()) {
				AppContextHolder.downloadFile((String) arr
						.get(i), localPath);
			}
		}
	}

	/**
	 * For example, a 1080 px screen where 32dp is 96 px gives (1080 - 96) / 2 = 492, and half of
	 * that is 246.
	 */
	public int getHalfGridWidth(Context context) {
		int screenw = (int) (0.5f * ((DensityUtil
				.getScreenWidth(context) - DensityUtil
				.dip2px(context, 32.0f)) / 2));
		return screenw;
	}

}
