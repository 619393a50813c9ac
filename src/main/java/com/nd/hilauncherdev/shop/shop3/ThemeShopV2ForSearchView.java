/*
 * Builds a theme search page that shows hot theme images eight at a time and hot keywords nine at
 * a time, with wait and network-error panels. The constructor wires the views in initViews and
 * then calls showLoading, which hands a SearchResultLoader to ThreadUtils. fetchThemes and
 * fetchSearchKeywords supply the lists, and refreshViews fills the slots. Two cursors page through
 * themeList and hotKeywords, so each refresh shows the next page and wraps to the start.
 * startSearchActivity opens the classify search activity, onLoadFinished writes the result count,
 * and dismissPreview removes an open preview list on back.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.remote.api.CommentResult;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.remote.model.HotImage;
import com.nd.hilauncherdev.shop.remote.model.ResourceType;
import com.nd.hilauncherdev.shop.shop6.RankingRequest;
import com.nd.hilauncherdev.shop.shop6.search.ThemeShopV6ClassifySearchActivity;
import com.nd.hilauncherdev.shop.shop6.themelist.ThemeListLoadListener;
import com.nd.hilauncherdev.shop.shop6.themelist.ThemeShopV6ThemeList;

import java.util.ArrayList;

public class ThemeShopV2ForSearchView extends CommonAppView
		implements
			ThemeListLoadListener {

	Context context;
	LinearLayout waitLayout;
	LinearLayout netErrorLayout;
	LinearLayout resultLayout;

	EditText searchInput;
	ImageView cleanButton;
	private LinearLayout searchButton;
	private LinearLayout exchangeHotKeyButton;
	private LinearLayout exchangeHotItemButton;
	private TextView resultTitle;
	private String keyword;

	ArrayList themeList;
	ArrayList hotKeywords;
	private TextView hotKeywordView;
	private AsyncImageLoader imageLoader;
	private FrameLayout container;
	private ThemeShopV6ThemeList previewList = null;
	private View refreshButton;

	/**
	 * Set by the first non-null load result, so later results do not rewrite the title; a null
	 * result always writes a count of "0".
	 */
	private boolean resultShown = false;

	// 主题图片的游标
	private int themeCursor = 0;
	// 搜索关键词的游标
	private int hotKeywordCursor = 0;

	public ThemeShopV2ForSearchView(Context context) {
		super(context);

		this.context = context;

		initViews();
		showLoading();
	}

	final ArrayList fetchThemes() {
		return ThemeApi.getHotImages(getContext(),
				1, 24).itemList;
	}

	final ArrayList fetchSearchKeywords() {
		return ThemeApi.getKeywordList(getContext(), 2,
				1, 27).itemList;
	}

	/**
	 * The error panel is hidden each time, so the retry button can call this again after a
	 * failure.
	 */
	final void showLoading() {
		waitLayout.setVisibility(View.VISIBLE);
		netErrorLayout.setVisibility(View.GONE);
		ThreadUtils.execute(new SearchResultLoader(this));
	}

	final void refreshViews() {
		refreshThemeImages();
		refreshHotKeywords();
	}

	/**
	 * themeList must be filled before this runs. Slot views are found by name, shop_theme_img_1 to
	 * shop_theme_img_8, and themeCursor carries the page position between calls.
	 */
	final void refreshThemeImages() {
		View imageParent;
		HotImage themeImage;
		ImageView imageView;
		Drawable image;

		if (imageLoader == null) {
			imageLoader = new AsyncImageLoader();
		}

		// When the list fits in the eight slots there is no second page, so exchangeHotItemButton
		// is hidden.
		if (themeList.size() <= 8) {
			exchangeHotItemButton.setVisibility(View.INVISIBLE);
		}

		// All eight slots are hidden first, so slots past the end of a short last page stay empty.
		for (int i = 0; i < 8; ++i) {
			imageParent = findViewById(getResources().getIdentifier(
					"shop_theme_img_" + (i + 1), "id",
					getContext().getPackageName()));
			imageParent.setVisibility(View.INVISIBLE);
		}

		// Fills the slots starting at themeCursor and stops after the eighth slot or at the end of
		// the list, moving the cursor on by one for each theme shown.
		for (int i = themeCursor, s = 0; i < themeList.size(); ++i, ++s) {
			themeImage = (HotImage) themeList.get(i);

			imageView = (ImageView) findViewById(getResources().getIdentifier(
					"shop_theme_img_" + (s + 1), "id",
					getContext().getPackageName()));
			imageView.setVisibility(View.VISIBLE);

			// The HotImage rides on the view as its tag, since one themeClickListener is shared by
			// every slot.
			imageView.setTag(themeImage);
			imageView.setOnClickListener(themeClickListener);

			image = imageLoader.loadDrawable(themeImage.imageUrl,
					new ImageFadeInCallback(this, imageView));
			// When the loader returns no drawable, the slot shows a placeholder image.
			if (image == null) {
				imageView
						.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
			} else {

				imageView.setImageDrawable(image);
			}

			++themeCursor;
			if (s >= 8 - 1) {
				break;
			}
		}

		// Trace with 20 themes: the pages leave the cursor at 8, 16 and 20; 20 % 8 is 4, so the
		// cursor goes back to 0. With 16 themes the cursor reaches 16, which passes this check but
		// matches the list size below.
		if (themeCursor % 8 != 0) {
			// 如果最后一屏不满8个就回到开始
			themeCursor = 0;
		}

		if (themeCursor == themeList.size()) {
			// 如果推荐主题全部被展示过一个循环，则重置游标
			themeCursor = 0;
		}
	}

	/**
	 * Works like refreshThemeImages with nine keyword slots named shop_theme_hot_1 to
	 * shop_theme_hot_9 and the hotKeywordCursor; the nine slots are hidden first.
	 */
	final void refreshHotKeywords() {
		for (int s = 0; s < 9; ++s) {
			findViewById(getResources()
					.getIdentifier("shop_theme_hot_" + (s + 1), "id",
							getContext().getPackageName()))
					.setVisibility(View.INVISIBLE);
		}

		for (int i = hotKeywordCursor, s = 0; i < hotKeywords.size(); ++i, ++s) {
			String keyword = (String) hotKeywords.get(i);

			this.hotKeywordView = (TextView) findViewById(getResources()
					.getIdentifier("shop_theme_hot_" + (s + 1), "id",
							getContext().getPackageName()));
			hotKeywordView.setVisibility(View.VISIBLE);
			hotKeywordView.setText(keyword);
			hotKeywordView.setOnClickListener(hotKeywordClickListener);

			++hotKeywordCursor;
			if (s >= 9 - 1) {
				break;
			}
		}

		// Trace with 20 keywords: the cursor reaches 9, 18 and then 20 after a two-item page; 20 %
		// 9 is 2, so it resets to 0.
		if (hotKeywordCursor % 9 != 0) {
			// 如果最后一屏不满9个就回到开始
			hotKeywordCursor = 0;
		}

		if (hotKeywordCursor == hotKeywords.size()) {
			// 如果热门关键词全部被展示过一个循环，则重置游标
			hotKeywordCursor = 0;
		}
	}

	/**
	 * The layout must be inflated first, because every findViewById below looks inside it; the
	 * quick-search container starts hidden.
	 */
	public void initViews() {
		this.inflateLayout(R.layout.theme_shop_v2_theme_search);

		waitLayout = (LinearLayout) findViewById(R.id.wait_layout);
		netErrorLayout = (LinearLayout) findViewById(R.id.neterror_layout);
		refreshButton = findViewById(R.id.framework_viewfactory_refresh_btn);
		refreshButton.setOnClickListener(new RetryClickListener(this));
		container = (FrameLayout) findViewById(R.id.container);
		resultLayout = (LinearLayout) findViewById(R.id.result);
		resultTitle = (TextView) findViewById(R.id.resultTitle);

		searchInput = (EditText) findViewById(R.id.txtSearchInput);
		searchInput.setOnFocusChangeListener(new FocusKeyboardListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		cleanButton = (ImageView) findViewById(R.id.btnCleanSearch);
		cleanButton.setOnClickListener(new ClearTextClickListener(this));
		searchButton = (LinearLayout) findViewById(R.id.search);
		searchButton.setOnClickListener(new SearchButtonListener(this));
		exchangeHotKeyButton = (LinearLayout) findViewById(R.id.exchangeHotKeyBn);
		exchangeHotKeyButton.setOnClickListener(new ClearSearchListener(this));
		exchangeHotItemButton = (LinearLayout) findViewById(R.id.exchangeHotItemBn);
		exchangeHotItemButton.setOnClickListener(new SearchCloseListener(this));

		((ScrollView) findViewById(R.id.shop_theme_quick_search_container))
				.setVisibility(View.GONE);
	}

	/**
	 * The typed keyword goes into extras under "search_key", while para.keyword is always the
	 * literal "theme". The keyword is also kept, so onLoadFinished can put it in the result title.
	 */
	final void startSearchActivity(String keyword, ResourceType theme) {
		this.keyword = keyword;
		Intent intent = new Intent(context,
				ThemeShopV6ClassifySearchActivity.class);
		RankingRequest para = new RankingRequest();
		para.tag = context.getResources().getString(
				R.string.theme_shop_v6_func_search);
		para.category = ResourceType.SEARCH;
		para.keyword = "theme";
		para.extras.put("search_key", keyword);
		intent.putExtra("activity_para_obj", para);
		context.startActivity(intent);
	}

	@Override
	public void onLoadFinished(CommentResult total) {
		// Example: searching "cat" with a recordCount of 12 fills the theme_search_result format
		// with "cat" and 12; a null result fills it with "cat" and "0".
		if (total == null) {
			resultTitle.setText(String.format(context.getResources().getString(
					R.string.theme_search_result), keyword, "0"));
		} else {
			if (!resultShown) {
				resultShown = true;

				resultTitle.setText(String.format(context.getResources()
						.getString(R.string.theme_search_result), keyword,
						total.recordCount));
			}
		}

		// The result layout is shown for both null and non-null results.
		resultLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns true only when a preview list is showing; it is then released, removed from the
	 * container and dropped, and the result layout is hidden.
	 */
	public boolean dismissPreview() {
		if (container == null) {
			return false;
		}
		if (previewList != null && previewList.isShown()) {
			previewList.release();
			container.removeView(previewList);
			previewList = null;
			resultLayout.setVisibility(View.GONE);

			return true;
		} else {
			return false;
		}
	}

	Handler handler = new SearchMessageHandler(this);

	/**
	 * Back is consumed only when a preview was dismissed; otherwise false lets the caller handle
	 * it.
	 */
	@Override
	public boolean handleBackPressed() {
		return this.dismissPreview();
	}

	// 监听主题展示图点击事件
	View.OnClickListener themeClickListener = new SearchViewClickListener(this);

	// 监听搜索关键词点击事件
	View.OnClickListener hotKeywordClickListener = new HotKeywordClickListener(
			this);
}
