/*
 * Hosts the shop's bottom-tab screen. Three buttons map to tab ids 1, 2 and 3, and switchTab
 * builds each tab's CommonAppView on first use, caches it in tabViews and swaps it into
 * contentFrame. Tab 1 is the theme view and tab 3 the search view; tab 2 launches a separate
 * wallpaper activity and never gets a view. Resume and destroy are forwarded to every cached view.
 * Back goes first to the current view; after that, a second press is needed to exit the process.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.fileselector.FileSelectCallback;
import com.nd.hilauncherdev.kitset.fileselector.FileSelectorDialog;
import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.util.PopupTipHelper;
import com.nd.hilauncherdev.shop.util.ShopUtil;
import com.nd.hilauncherdev.shop.util.ThemeCacheUtils;
import com.nd.hilauncherdev.shop.shop3.customview.LoadingDialog;
import com.nd.hilauncherdev.shop.shop6.ThemeShopV6FuncThemeTabView;

import java.io.FileFilter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主题shop
 * */
public class ThemeShopV2MainActivity extends Activity implements View.OnClickListener, FileSelectCallback {
	
	public static boolean isCreating = false;
	/**
	 * Static, so the 2G warning toast appears at most once per process rather than once per
	 * resume.
	 */
	public static boolean show2gTip = true;

	/**是否来自EvenPlanCenter进入的标识*/
	public static boolean fromEvenPlanCenter = false;
	/**是否激活*/
	public static boolean isActive = false;

	Context context;
	// tab主框架
	private FrameLayout contentFrame;
	// 底部三个按钮
	private LinearLayout themeButton;
	private LinearLayout moduleButton;
	private LinearLayout searchButton;
	// 当前显示TAB下标
	private int currentTab = -1;
	// TAB所有View
	private LinkedHashMap tabViews = new LinkedHashMap();
	/**
	 * Registered for the market-exit action in onCreate and unregistered in onDestroy.
	 */
	private ThemeExitReceiver exitReceiver = new ThemeExitReceiver(this);
	/**
	 * Created in onFileSelected; onDestroy dismisses it if it is still showing.
	 */
	private LoadingDialog progressDialog;
	// tip
	private PopupWindow popupWindow;
	// 是否从主题主页进入
	private boolean fromThemeCenter = false;
	//从前端启动的二级页面id
	private int secondTab = -1;

	@Override
	protected void onNewIntent(Intent intent) {
		// Only logs: the new intent's extras are not applied, so relaunching into a running
		// instance keeps the current tab.
		System.out.println("onNewIntent");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (show2gTip && ShopUtil.isMobile2G(this)) {
			show2gTip = false;
			ShopUtil.showToast(this, R.string.theme_shop_v2_2g_tip);
		}
		try {
			if (tabViews == null)
				return;
			// Each created tab view gets onViewResume, and null placeholders (tabs never opened,
			// or tab 2) are skipped. An exception ends the loop and is only printed.
			Iterator iterator = tabViews.keySet().iterator();
			while (iterator.hasNext()) {
				Integer tabId = (Integer) iterator.next();
				if (tabViews.get(tabId) != null)
					((CommonAppView) tabViews.get(tabId)).onViewResume();
			}
			return;
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;

		// Theme refresh work starts in the background before any view exists.
		ThreadUtils.runInBackground(new ThemeRefreshTask(this));

		// Records this process id; exitApp later overwrites the stored value with -123.
		ThemeCacheUtils.saveProcessId(this, android.os.Process.myPid());

		isActive = true;
		this.fromThemeCenter = getIntent().getBooleanExtra(
				"intentFromThemeCenter", false);
		fromEvenPlanCenter = getIntent().getBooleanExtra(
				"intentFromEvenPlanCenter", false);
		// Entry from either center uses attachActivityFromCenter; fromEvenPlanCenter is static, so
		// the most recently created instance's extra is what remains.
		if (fromThemeCenter || fromEvenPlanCenter) {
			AppContextHolder.attachActivityFromCenter(getApplicationContext(), this);
		} else {
			AppContextHolder.attachActivity(getApplicationContext(), this);
		}

		// Buttons and tab placeholders must exist before switchTab runs below, since it reads
		// both.
		initViews();
		IntentFilter filter = new IntentFilter("nd.pandahome.THEME_MARKET_EXIT_ACTION");
		// Registered before sendExitBroadcast runs below, so this instance's own receiver also
		// gets that broadcast.
		this.registerReceiver(exitReceiver, filter);

		ThemeShopV2ForCategoryViewNew.preloadIcons(this);
		secondTab = getIntent().getIntExtra("secondtab", -1);
		// 确定要显示的内容
		int tabId = 1;
		// Entry from the theme center starts on tab 2, which launches the wallpaper activity
		// instead of showing a view. Otherwise tab 1 opens with secondTab as its inner tab.
		if (fromThemeCenter) {
			tabId = 2;
		} 
		switchTab(tabId, secondTab);
		//发送退出广播
		sendExitBroadcast();
		onLaunchDone();
		HiAnalytics.submitEvent(context, 65000608);
	}

	private void onLaunchDone(){
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(exitReceiver);
		// Each created tab view gets onViewDestroy, and null placeholders are skipped.
		try {
			if (tabViews != null) {
				Iterator iterator = tabViews.keySet().iterator();
				while (iterator.hasNext()) {
					Integer tabId = (Integer) iterator.next();
					if (tabViews.get(tabId) != null)
						((CommonAppView) tabViews.get(tabId)).onViewDestroy();

				}
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		// If the tip is still showing, dismissing it also records that it should not be shown
		// again.
		dismissModuleTip();
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
		isActive = false;
	}

	private void initViews() {
		setContentView(R.layout.theme_shop_v6);
		contentFrame = (FrameLayout) findViewById(R.id.contentFrame);
		themeButton = (LinearLayout) findViewById(R.id.themeButton);
		moduleButton = (LinearLayout) findViewById(R.id.moduleButton);
		searchButton = (LinearLayout) findViewById(R.id.searchButton);
		// Placeholders of null fix the LinkedHashMap's order as 1, 2, 3 while deferring view
		// creation to the first switch.
		registerTab(1);
		registerTab(2);
		moduleButton.setVisibility(View.VISIBLE);
		registerTab(3);
		bindClickListener(themeButton);
		bindClickListener(moduleButton);
		bindClickListener(searchButton);
	}

	private final void registerTab(int tabId) {
		tabViews.put(Integer.valueOf(tabId), null);
	}

	private final void bindClickListener(View view) {
		view.setOnClickListener(this);
	}

	/**
	 * Gets the view for tabId, creating it on first use. If creation yields null (tab 2 or an
	 * unknown id), it returns before touching the buttons, so the selection stays on the previous
	 * tab. A different view replaces contentFrame's single child and becomes currentTab.
	 * Reselecting the tab already shown calls handleBack on it instead. For example, tapping the
	 * theme button while on tab 1 lets that view step back within itself.
	 */
	private void switchTab(int tabId, int secondTab) {
		CommonAppView newTabView = (CommonAppView) tabViews.get(Integer.valueOf(tabId));
		if (newTabView == null) {
			newTabView = createTabView(tabId, secondTab);
			tabViews.put(Integer.valueOf(tabId), newTabView);
		}
		if (newTabView == null)
			return;
		// Must run before currentTab is reassigned below, because it deselects the button of
		// getCurrentTab().
		updateTabSelection(tabId);
		CommonAppView oldTabView = getCurrentView();
		if ((oldTabView == null) || (oldTabView != newTabView)) {
			currentTab = tabId;
			contentFrame.removeAllViews();
			contentFrame.addView(newTabView);
		}
		if ((oldTabView != null) && (oldTabView == newTabView)) {
			oldTabView.handleBack();
		}
		onTabSelected(tabId);
	}

	private CommonAppView createTabView(int tabId, int secondTab) {
		switch (tabId) {
		case 1:
			ThemeShopV6FuncThemeTabView mainThemeView = new ThemeShopV6FuncThemeTabView(this);
			// A secondTab outside 0..3, including the -1 passed on button clicks, falls back to
			// inner tab 0; it only matters when the view is first built.
			if (secondTab >= 0 && secondTab <= 3) {
				mainThemeView.selectTab(secondTab);
			} else {
				mainThemeView.selectTab(0);
			}
			return mainThemeView;
		case 2:
			// 壁纸微主题
			Intent intent2 = new Intent();
			intent2.setClassName(this.context, "com.nd.hilauncherdev.myphone.mytheme.wallpaper.WallPaperMain");
			// The activity starts, then break leads to a null return, so nothing is cached and
			// each tap on tab 2 launches the activity again.
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			IntentUtil.startActivitySafely(context, intent2);
			break;
		
		case 3:
			return new ThemeShopV2ForSearchView(this);
		default:
		}
		return null;
	}

	private void updateTabSelection(int newTabId) {
		setButtonSelected(getCurrentTab(), false);
		setButtonSelected(newTabId, true);
	}

	private void onTabSelected(int tabId) {
		
	}

	public CommonAppView getCurrentView() {
		if ((contentFrame != null) && (contentFrame.getChildCount() > 0)) {
			View child = contentFrame.getChildAt(0);
			if ((child instanceof CommonAppView))
				return (CommonAppView) child;
		}
		return null;
	}

	public int getCurrentTab() {
		return currentTab;
	}
	
	/**
	 * Only direct TextView children are recolored; TextViews inside nested layouts keep their
	 * color.
	 */
	public void setTabTextColors(LinearLayout layout, boolean selected){
		if(layout != null){
			for (int i = 0; i < layout.getChildCount(); i++) {
				View v = layout.getChildAt(i);
				if(v instanceof TextView){
					if(selected){
						((TextView)v).setTextColor(getResources().getColor(R.color.common_title_little_text_color));
					}else{
						((TextView)v).setTextColor(Color.BLACK);
					}
						
				}
			}
		}
		
	}

	/**
	 * Ids other than 1 to 3, such as the initial currentTab of -1, fall through to the theme
	 * button. So the first switch deselects themeButton before selecting the new button.
	 */
	private void setButtonSelected(int tabId, boolean selected) {
		switch (tabId) {
		case 1:
			themeButton.setSelected(selected);
			setTabTextColors(themeButton, selected);
			return;
		case 2:
			moduleButton.setSelected(selected);
			setTabTextColors(moduleButton, selected);
			return;
		case 3:
			searchButton.setSelected(selected);
			setTabTextColors(searchButton, selected);
			return;
		}
		themeButton.setSelected(selected);
		setTabTextColors(themeButton, selected);
	}

	public void onClick(View view) {
		int tabId = getTabIdFromView(view);
		if (tabId != -1) {
			switchTab(tabId, -1);
		}
	}

	/**
	 * Unknown view ids map to tab 1. Each recognized button submits the same analytics event,
	 * labelled with its tab number, and the module button also dismisses the tip.
	 */
	private int getTabIdFromView(View view) {
		int tabId = 1;
		if (view.getId() == R.id.themeButton) {
			// 主题
			HiAnalytics.submitEvent(context, 61700602, "1");
		} else if (view.getId() == R.id.moduleButton) {
			// 壁纸微主题
			tabId = 2;
			HiAnalytics.submitEvent(context, 61700602, "2");
			dismissModuleTip();
		} else if (view.getId() == R.id.searchButton) {
			// 搜索
			tabId = 3;
			HiAnalytics.submitEvent(context, 61700602, "3");
		}
		return tabId;
	}

	/**
	 * Set by the first back press the current view does not handle; while it stays true, the next
	 * such press calls exitApp.
	 */
	boolean backPressed = false;
	boolean exitScheduled = false;
	/**
	 * Timer tasks run on the timer's own background thread; a ResetFlagTask is scheduled here 2000
	 * ms after the first press.
	 */
	Timer timer = new Timer();
	TimerTask exitTask = new ResetFlagTask(this);
	/**
	 * Created with the activity on the main thread; posts the delayed tip refresh.
	 */
	Handler handler = new Handler();

	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_BACK) {
			boolean ret = false;
			CommonAppView currentView = this.getCurrentView();
			// The current view gets first chance; true means it consumed back, for example by
			// closing an inner page.
			if (currentView != null)
				ret = (currentView).handleBack();
			if (ret)
				return true;
			// The first unhandled press shows a toast and consumes the key.
			if (!backPressed) {
				backPressed = true;
				Toast.makeText(this, R.string.theme_shop_v2_tip_back_exit,
						Toast.LENGTH_SHORT).show();
				if (!exitScheduled) {
					timer.schedule(new ResetFlagTask(this), 2000);
				}
				return true;
			}
			// exitApp ends the process, so the super call below is not reached for this press.
			exitApp();
		}

		return super.onKeyDown(keycode, event);
	}

	/**
	 * Marks the saved process id, drops every tab view, then finishes and terminates the whole
	 * process with System.exit, so nothing after it runs.
	 */
	final void exitApp() {
		ThemeCacheUtils.saveProcessId(this, -123);
		contentFrame.removeAllViews();
		tabViews.clear();
		isActive = false;
		finish();
		System.exit(0);
	}
	
	/***
	 * 发送退出广播
	 */
	private void sendExitBroadcast() {
		Intent exitIntent = new Intent("nd.pandahome.THEME_MARKET_EXIT_ACTION");
		// ThemeShopV3LauncherExAPI compares this package name with its own package and exits its
		// process when they differ.
		exitIntent.putExtra("nd.pandahome.THEME_MARKET_EXIT_ACTION_PKGNAME_PARAM", getPackageName() + "");
		sendBroadcast(exitIntent);
	}

	private void showModuleTip(View parentView) {
		// popupWindow stays non-null after the first popup, so the tip appears at most once per
		// instance, and only while ThemeCacheUtils still allows it; a ShopRefreshTask follows 5000
		// ms later.
		if (null == popupWindow && ThemeCacheUtils.shouldShowModuleTip(getApplicationContext())) {
			popupWindow = PopupTipHelper.showPopupTip(this, parentView,
					getString(R.string.theme_shop_v6_theme_pophit_modulemain),
					0, new ShopClickListener(this));
			handler.postDelayed(new ShopRefreshTask(this), 5000);
		}
	}

	final void dismissModuleTip() {
		// Only a tip that is actually showing is dismissed and recorded as seen.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			ThemeCacheUtils.setShowModuleTip(getApplicationContext(), false);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Waiting for focus means moduleButton is attached before the popup is anchored to it;
		// later focus gains call again, but showModuleTip ignores them once a popup exists.
		if (hasFocus) {
			showModuleTip(moduleButton);
		}
	}

	/**
	 * Besides answering, it sets the menu items' visibility, so it relies on bindMenuItems having
	 * run in onCreateOptionsMenu, which the framework calls before onPrepareOptionsMenu.
	 */
	private boolean isLocalTabSelected() {
		CommonAppView selectedView = getCurrentView();
		if (selectedView != null && selectedView instanceof ThemeShopV6FuncThemeTabView) {
			ThemeShopV6FuncThemeTabView functionView = (ThemeShopV6FuncThemeTabView) selectedView;
			addaptMenuItem.setVisible(true);
			ownMenuItem.setVisible(false);
			return functionView.isLocalTabSelected();
		}
		return false;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning false suppresses the menu, so it appears only when the theme tab's local
		// sub-tab is selected.
		return isLocalTabSelected();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.theme_shop_main_menu, menu);

		bindMenuItems(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// The adapt item opens dialog 0, the file selector built in onCreateDialog; the own item
		// does nothing.
		if (item.getItemId() == R.id.action_addapt) {
			// 适配 ,模拟 type_menu_apt
			showDialog(0);
		} else if (item.getItemId() == R.id.action_own) {
			
		} 
		return true;
	}
	
	MenuItem addaptMenuItem = null;
	MenuItem ownMenuItem = null;
	
	private void bindMenuItems(Menu menu) {
		addaptMenuItem = menu.findItem(R.id.action_addapt);
		ownMenuItem = menu.findItem(R.id.action_own);
	}
	
	@Override
	public Dialog onCreateDialog(int id) {
		String titleString = getResources().getString(
				R.string.theme_manage_select_theme);
		Dialog dialog = null;
		switch (id) {
		case 0:
			// Browses from the external storage root and lists files through themeFileFilter; the
			// framework keeps the dialog for reuse after the first showDialog(0).
			dialog = new FileSelectorDialog(this, titleString, Environment
					.getExternalStorageDirectory().toString(), themeFileFilter);
			break;
		default:
			dialog = super.onCreateDialog(id, null);
			break;
		}
		return dialog;
	}
	
	/**
	 * A field initializer runs during construction, so this is set before onCreateDialog can use
	 * it, even though it is declared later.
	 */
	private FileFilter themeFileFilter = new AptFileFilter(this);
	
	@Override
	public Object onFileSelected(View view, Object tag) {
		String dialogTitle = getText(R.string.unzip_theme).toString();
		String dialogMessage = getText(R.string.unzip_theme_waiting).toString();
		progressDialog = new LoadingDialog(view.getContext(), dialogTitle,
				dialogMessage, new ThemeClickListener(this, tag));

		return null;
	}
}
