/*
 * The launcher activity loads desktop items from the model, places them on workspace screens, and
 * sends icon clicks either to folders or to app launches. onCreate sets up the workspace, widget
 * host, icon-name font, receivers and navigation page in a fixed order, then calls the start
 * listeners. Folder contents are kept in a map keyed by folder id that is rebuilt on every bind.
 * The top menu, key interceptors and navigation page connect to the launcher through the lists and
 * getters declared here.
 */
package com.nd.hilauncherdev.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetHost;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.drawer.widget.view.WidgetViewFactory;
import com.nd.hilauncherdev.framework.KeyDownInterceptor;
import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.launcher.info.ItemInfo;
import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;
import com.nd.hilauncherdev.launcher.navigation.DynamicNavigationLoader;
import com.nd.hilauncherdev.launcher.navigation.DynamicNavigationView;
import com.nd.hilauncherdev.launcher.navigation.NavigationLayout;
import com.nd.hilauncherdev.launcher.support.LauncherStartListener;
import com.nd.hilauncherdev.launcher.support.WorkspaceScreenListeners;
import com.nd.hilauncherdev.menu.topmenu.TopMenuDrawStringView;
import com.nd.hilauncherdev.menu.topmenu.cache.TopMenuLauncherPlugin;
import com.nd.hilauncherdev.menu.topmenu.config.TopMenuConfig;
import com.nd.hilauncherdev.myphone.battery.mybattery.receiver.BatteryPointLogReceiver;
import com.nd.hilauncherdev.push.PushManager;
import com.nd.hilauncherdev.theme.ThemeApplier;
import com.nd.hilauncherdev.theme.data.ThemeInfo;
import com.nd.hilauncherdev.widget.baidu.WidgetView;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 桌面
 */
public class Launcher extends Activity implements View.OnClickListener {
    /**
     * A fixed id for this app's widget host; widgets bound under one host id are reached through a
     * host with that same id.
     */
    public static final int APPWIDGET_HOST_ID = 1024;
    /** 搜索界面选取应用放到桌面 */
    public static final int REQUEST_PICK_SEARCH = 11005;

    /** 主题安装后带着 "pandatheme:主题id" 回到桌面，桌面应用该主题 */
    private static final String FROM_THEME = "pandatheme:";

    Workspace desktop;
    final LauncherModel dataManager = new LauncherModel();
    private AppWidgetHost appWidgetHost;
    private final DesktopController desktopController = new DesktopController(this);
    private final AppNameController appNameController = new AppNameController(this);
    private final WallpaperHost wallpaperHost = new WallpaperHost(this);
    LauncherReceiverHost receiverHost;
    /** 文件夹id → 其中的项 */
    private final Map<Long, List<LauncherItemInfo>> folders = new HashMap<Long, List<LauncherItemInfo>>();
    /**
     * The last folder dialog that was opened; launching an app dismisses it.
     */
    private AlertDialog folderDialog;
    /**
     * 桌面启动监听：推送（类型0）、顶部菜单与导航页（类型1）随各自模块加入。桌面内容在onCreate中同步加载，
     * 两类都在加载完后回调
     */
    private final List<LauncherStartListener> startListeners = new ArrayList<LauncherStartListener>();
    private final Handler handler = new Handler();
    /** 先于桌面处理按键的视图（桌面搜索栏） */
    private final List<KeyDownInterceptor> keyDownInterceptors = new ArrayList<KeyDownInterceptor>();
    /** 桌面是否为当前所见界面的监听 */
    public final WorkspaceScreenListeners workspaceScreenListeners = new WorkspaceScreenListeners();
    /** 导航页：其内容来自导航插件 */
    private DynamicNavigationView navigationView;
    private NavigationLayout navigationContainer;

    {
        // Registered in an instance initializer so they are in the list before onCreate runs;
        // onCreate then calls them in this order.
        startListeners.add(PushManager.getInstance());
        startListeners.add(DynamicNavigationLoader.getInstance());
        startListeners.add(TopMenuLauncherPlugin.getInstance());
    }

    /** 顶部下拉菜单的文字条，关闭顶部菜单时为null */
    TopMenuDrawStringView topMenu;
    /** 顶部菜单收起后待恢复的桌面状态 */
    public final LauncherRestore restoreTarget = new LauncherRestore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is published first so that code reached during the rest of onCreate can
        // find it through AppEnvironment.
        AppEnvironment.setLauncher(this);
        setContentView(R.layout.launcher);
        desktop = (Workspace) findViewById(R.id.workspace);
        appWidgetHost = new AppWidgetHost(this, APPWIDGET_HOST_ID);
        // Runs before desktopController.refresh, so createItemView applies the freshly loaded font
        // to every new icon.
        appNameController.refresh();
        // Loads and binds the desktop synchronously, so the listeners called at the end of
        // onCreate find the items already in place.
        desktopController.refresh();
        receiverHost = new LauncherReceiverHost(this);
        receiverHost.register();
        BatteryPointLogReceiver.schedule(this);
        navigationContainer = (NavigationLayout) findViewById(R.id.navigation_container);
        // Inflated with attachToRoot false, so the view is not added to navigationContainer at
        // this point.
        navigationView = (DynamicNavigationView) getLayoutInflater().inflate(R.layout.launcher_dynamic_navigation,
                navigationContainer, false);
        navigationView.tryInitViewFromPlugin();
        // The first intent may carry the theme extra too; later intents arrive through
        // onNewIntent.
        handleFrom(getIntent());
        // The top menu is created only when its config is enabled; otherwise topMenu stays null,
        // and onAttachedToWindow and onDestroy check for that.
        if (TopMenuConfig.isEnabled()) {
            topMenu = new TopMenuDrawStringView(this);
        }
        // Listeners run last, after the items, receivers and navigation view exist.
        for (LauncherStartListener listener : startListeners) {
            listener.onLauncherStart(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent instead of the one that created the
        // activity.
        setIntent(intent);
        handleFrom(intent);
    }

    private void handleFrom(Intent intent) {
        String from = intent.getStringExtra("from");
        // There must be text after the prefix. For example, FROM_THEME followed by "abc" applies
        // theme "abc", while FROM_THEME alone is ignored.
        if (from != null && from.startsWith(FROM_THEME) && from.length() > FROM_THEME.length()) {
            ThemeApplier.apply(this, new ThemeInfo(from.substring(FROM_THEME.length())), true, true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Widget updates are received only between onStart and onStop.
        appWidgetHost.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        appWidgetHost.stopListening();
    }

    /** 顶部菜单的窗口挂在桌面窗口上 */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (topMenu != null) {
            // The menu window needs the decor view's window token, which exists only once the
            // activity's window is attached.
            topMenu.show(getWindow().getDecorView().getWindowToken());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (topMenu != null) {
            topMenu.hideMenu();
        }
        receiverHost.unregister();
        // Cancels any refresh posted by scheduleRefresh so it does not run after the activity is
        // destroyed.
        desktop.removeCallbacks(desktopController);
        // The global reference is cleared only if it still points to this instance, because a
        // newer launcher may already have replaced it in its own onCreate.
        if (AppEnvironment.getLauncher() == this) {
            AppEnvironment.setLauncher(null);
        }
    }

    public void addKeyDownInterceptor(KeyDownInterceptor interceptor) {
        // Duplicates are ignored, so each interceptor is asked at most once per key.
        if (!keyDownInterceptors.contains(interceptor)) {
            keyDownInterceptors.add(interceptor);
        }
    }

    public void removeKeyDownInterceptor(KeyDownInterceptor interceptor) {
        keyDownInterceptors.remove(interceptor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Iterates over a copy so interceptors can add or remove themselves while handling a key;
        // the first one that returns true consumes the key.
        for (KeyDownInterceptor interceptor : new ArrayList<KeyDownInterceptor>(keyDownInterceptors)) {
            if (interceptor.interceptKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 主线程的Handler */
    public Handler getHandler() {
        return handler;
    }

    public LauncherRestore getRestoreState() {
        return restoreTarget;
    }

    public Workspace getWorkspace() {
        return desktop;
    }

    public DynamicNavigationView getNavigationView() {
        return navigationView;
    }

    public NavigationLayout getNavigationContainer() {
        return navigationContainer;
    }

    public NavigationLayout getNavigationLayout() {
        return navigationContainer;
    }

    /** 从第一屏向右滑：导航插件已载入时显示导航页 */
    void showNavigation() {
        // Does nothing until the plugin has loaded, or while the page is already showing, so
        // repeated swipes do not notify the listeners again.
        if (navigationView.isLoaded() && !navigationContainer.isNavigationShowing()) {
            navigationContainer.setVisibility(View.VISIBLE);
            // Workspace-screen listeners are told the desktop is out of view before the page is
            // shown; onBackPressed reverses this.
            workspaceScreenListeners.offWorkspaceCurrentScreen();
            navigationView.onSnapToNavigation();
            navigationView.onShow();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the navigation page first; the activity's default back handling runs only
        // when the page is hidden.
        if (navigationContainer.isNavigationShowing()) {
            navigationView.onBackKeyDown();
            navigationContainer.setVisibility(View.GONE);
            workspaceScreenListeners.onWorkspaceCurrentScreen();
        } else {
            super.onBackPressed();
        }
    }

    public DesktopController getDesktopController() {
        return desktopController;
    }

    public AppNameController getAppNameController() {
        return appNameController;
    }

    public WallpaperHost getWallpaperHost() {
        return wallpaperHost;
    }

    public AppWidgetHost getAppWidgetHost() {
        return appWidgetHost;
    }

    /** 回到主屏并重新排布 */
    public void resetLayout() {
        desktop.snapToScreen(LauncherLayoutUtil.DEFAULT_SCREEN);
        desktop.refreshLayout();
    }

    /** delay毫秒后按数据库刷新桌面，之前安排的刷新取消 */
    public void scheduleRefresh(int delay) {
        // Removing the earlier callback first leaves at most one refresh pending. For example,
        // calls with 500 and then 200 leave a single refresh 200 ms after the second call.
        desktop.removeCallbacks(desktopController);
        desktop.postDelayed(desktopController, delay);
    }

    void bindItems(List<LauncherItemInfo> items) {
        // The screens and the folder map are cleared first, so a rebind replaces all items instead
        // of adding to them.
        desktop.clearScreens();
        folders.clear();
        for (LauncherItemInfo item : items) {
            // Items whose container is the desktop go on screens. Any other container value is
            // treated as a folder id, and the item is grouped under it for openFolder.
            if (item.container == ItemInfo.CONTAINER_DESKTOP) {
                // Built-in widgets skip createItemView and the click binding, because
                // placeBuiltinWidget inflates them itself.
                if (item.itemType == ItemInfo.ITEM_TYPE_BUILTIN_WIDGET) {
                    placeBuiltinWidget(item);
                    continue;
                }
                // Plugin widgets are built from the jar named after the item's package, using the
                // item's span and widget id; every other type gets an icon view.
                View view = item.itemType == ItemInfo.ITEM_TYPE_PLUGIN_WIDGET
                        ? WidgetViewFactory.createWidgetView(this, item.packageName + ".jar", item.spanX, item.spanY,
                        item.appWidgetId, PluginType.LAUNCHER_TYPE.getTypeId())
                        : createItemView(item);
                placeOnDesktop(item, view);
            } else {
                // Each folder's list is created when its first item arrives, and items keep the
                // order of the list passed in.
                List<LauncherItemInfo> contents = folders.get(item.container);
                if (contents == null) {
                    contents = new ArrayList<LauncherItemInfo>();
                    folders.put(item.container, contents);
                }
                contents.add(item);
            }
        }
    }

    /** 桌面自带的小部件：按行里的布局名生成，点击由小部件自己处理 */
    private void placeBuiltinWidget(ItemInfo info) {
        // Here the item's packageName field holds a layout name from this app. For example, a
        // value "x" resolves to layout x; an unknown name gives 0 and the item is skipped.
        int layout = getResources().getIdentifier(info.packageName, "layout", getPackageName());
        if (layout != 0) {
            View view = getLayoutInflater().inflate(layout, desktop, false);
            // Views that are WidgetView also receive this launcher; all other views are placed as
            // inflated.
            if (view instanceof WidgetView) {
                ((WidgetView) view).setLauncher(this);
            }
            view.setTag(info);
            desktop.addWidgetToScreen(view, info.screen, info.cellX, info.cellY, info.spanX, info.spanY);
        }
    }

    private void placeOnDesktop(ItemInfo info, View view) {
        // The tag and click listener are set before the view is added, so the first tap is already
        // handled by onClick.
        bindItemView(info, view);
        desktop.addWidgetToScreen(view, info.screen, info.cellX, info.cellY, info.spanX, info.spanY);
    }

    /** 视图对应到桌面项，点击由桌面处理 */
    public void bindItemView(ItemInfo info, View view) {
        // onClick and IconViewFinder use this tag to map a view back to its item.
        view.setTag(info);
        view.setOnClickListener(this);
    }

    /** 图标在上、标题在下的桌面图标 */
    View createItemView(LauncherItemInfo info) {
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(2, 1, 1, Color.BLACK);
        view.setTextSize(12);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        Drawable icon = loadIcon(info);
        // Converts 48 dip to pixels, truncating instead of rounding. For example, density 1.5
        // gives 72 and density 2.625 gives 126.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, size, size);
        view.setCompoundDrawables(null, icon, null, null);
        view.setText(loadTitle(info));
        // Applies the current icon-name font so new icons match the ones updated by
        // AppNameController.refresh.
        appNameController.apply(view);
        return view;
    }

    private CharSequence loadTitle(LauncherItemInfo info) {
        // A stored title is used first. Otherwise the activity's label is looked up, and a missing
        // intent or an unknown component gives an empty title.
        if (!TextUtils.isEmpty(info.title)) {
            return info.title;
        }
        ComponentName component = info.intent == null ? null : info.intent.getComponent();
        if (component != null) {
            PackageManager pm = getPackageManager();
            try {
                return pm.getActivityInfo(component, 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e) {
                // 没有这个组件，不显示标题
            }
        }
        return "";
    }

    private Drawable loadIcon(LauncherItemInfo info) {
        PackageManager pm = getPackageManager();
        if (info.itemType == ItemInfo.ITEM_TYPE_FOLDER) {
            return getResources().getDrawable(R.drawable.launcher_folder_icon);
        }
        try {
            // The stored icon resource is tried first, then the component's activity icon, then
            // the system default. Both steps share one catch, so a missing icon package jumps
            // straight to the default without trying the activity icon.
            if (info.iconResource != null) {
                Resources res = pm.getResourcesForApplication(info.iconResource.packageName);
                // With a null type and package, getIdentifier resolves only a fully qualified
                // "package:type/name" resourceName; any other form gives 0.
                int id = res.getIdentifier(info.iconResource.resourceName, null, null);
                if (id != 0) {
                    return res.getDrawable(id);
                }
            }
            if (info.intent != null && info.intent.getComponent() != null) {
                return pm.getActivityIcon(info.intent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 用默认图标
        }
        return pm.getDefaultActivityIcon();
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof LauncherItemInfo)) {
            return;
        }
        LauncherItemInfo info = (LauncherItemInfo) v.getTag();
        // Folders open a dialog; other items launch their intent, and items without an intent do
        // nothing.
        if (info.itemType == ItemInfo.ITEM_TYPE_FOLDER) {
            openFolder(info);
        } else if (info.intent != null) {
            // The last folder dialog is dismissed before launching, so an app started from a
            // folder does not leave the list open behind it.
            if (folderDialog != null) {
                folderDialog.dismiss();
            }
            IntentUtil.startActivitySafely(this, info.intent);
        }
    }

    private void openFolder(LauncherItemInfo folder) {
        // Contents come from the map built in bindItems, keyed by this folder's id; a folder with
        // no items gets an empty list.
        List<LauncherItemInfo> contents = folders.get(folder.id);
        // The adapter is given a null click listener because its views already send clicks to
        // onClick through bindItemView.
        folderDialog = new AlertDialog.Builder(this)
                .setTitle(folder.title)
                .setAdapter(new FolderAdapter(this, contents == null ? new ArrayList<LauncherItemInfo>() : contents), null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful REQUEST_PICK_SEARCH result that carries data is handled; every other
        // result is ignored.
        if (requestCode != REQUEST_PICK_SEARCH || resultCode != RESULT_OK || data == null) {
            return;
        }
        // 搜索结果里选中的应用放到桌面的空格上
        String name = data.getStringExtra("ComponentName");
        // The extra is a flattened component such as "pkg/.Activity", turned back into a
        // ComponentName; null or unparsable text stops the method here.
        ComponentName component = name == null ? null : ComponentName.unflattenFromString(name);
        // findEmptyCell gives {screen, cellX, cellY}, as read below, or null, in which case
        // nothing is added.
        int[] cell = component == null ? null : LauncherModel.findEmptyCell(this);
        if (cell == null) {
            return;
        }
        LauncherItemInfo info = new LauncherItemInfo();
        info.screen = cell[0];
        info.cellX = cell[1];
        info.cellY = cell[2];
        info.intent = AppInstallUtils.createIntent(component);
        // The item is stored first, then shown on its screen, and the desktop scrolls to that
        // screen so the new icon is visible at once.
        LauncherModel.addItemToDatabase(this, info, false);
        placeOnDesktop(info, createItemView(info));
        desktop.snapToScreen(info.screen);
    }
}
