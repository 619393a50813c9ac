/*
 * Shows one non-header menu row inflated from a layout. onFinishInflate finds the sub-views, and
 * bind resets the recycled row and fills it by item type. Types 1 to 4 use the main area with
 * title, description, icon and an action button; type 5 hides that area and shows four shortcut
 * cells. News rows check the launcher provider for a desktop shortcut with the row's link.
 * handleItemAction adds or removes that shortcut, then refreshes the desktop and the parent list
 * so the button label follows. Icons load through SearchIconLoader, with the url kept as the
 * icon's tag.
 */
package com.nd.hilauncherdev.menu.topmenu.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.launcher.LauncherModel;
import com.nd.hilauncherdev.launcher.LauncherProvider;
import com.nd.hilauncherdev.launcher.info.ItemInfo;
import com.nd.hilauncherdev.launcher.model.LaunchInfo;
import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;
import com.nd.hilauncherdev.launcher.search.loader.SearchIconCallback;
import com.nd.hilauncherdev.launcher.search.loader.SearchIconLoader;
import com.nd.hilauncherdev.menu.topmenu.TopMenuListViewLayout;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItem;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemData;

/**
 * 顶部菜单列表的一行：消息框广告、新闻（打开新闻页，可加到桌面）、主题（详情、主题商店）、壁纸，或四个快捷方式
 */
public class ListViewItemView extends LinearLayout {
    /**
     * Set by the adapter before each bind; used to post removals and to refresh rows.
     */
    public TopMenuListViewLayout parentList;
    private View mainView;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView actionView;
    private View cellsView;
    /**
     * Exactly four cells, matching the four shortcut ids in the layout.
     */
    private final TextView[] cells = new TextView[4];
    /**
     * Resource of the bound row; null for message ad and shortcut rows.
     */
    private MenuItemData data;

    public ListViewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mainView = findViewById(R.id.topmenu_row_main);
        iconView = (ImageView) findViewById(R.id.topmenu_row_icon);
        titleView = (TextView) findViewById(R.id.topmenu_row_title);
        descView = (TextView) findViewById(R.id.topmenu_row_desc);
        actionView = (TextView) findViewById(R.id.topmenu_row_action);
        cellsView = findViewById(R.id.topmenu_row_cells);
        int[] ids = {R.id.topmenu_cell1, R.id.topmenu_cell2, R.id.topmenu_cell3, R.id.topmenu_cell4};
        for (int i = 0; i < ids.length; i++) {
            cells[i] = (TextView) findViewById(ids[i]);
        }
    }

    public void bind(MenuItem item) {
        boolean shortcuts = item.type == 5;
        // Rows are recycled, so both areas, the listeners and the icon visibility are reset before
        // filling.
        mainView.setVisibility(shortcuts ? View.GONE : View.VISIBLE);
        cellsView.setVisibility(shortcuts ? View.VISIBLE : View.GONE);
        // setOnClickListener makes the view clickable, so clickable is cleared after it; rows that
        // set no listener, such as wallpaper rows, then ignore taps.
        setOnClickListener(null);
        setClickable(false);
        actionView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        data = item.data;
        switch (item.type) {
            case 1: {
                AdHolder ad = item.messageAd;
                titleView.setText(ad.getTitle());
                descView.setText(ad.getDescription());
                showIcon(ad.getIconUrl());
                // The ad SDK gets the main area for its own click handling.
                ad.registerView(mainView);
                actionView.setText(R.string.topmenu_ad_dismiss);
                actionView.setOnClickListener(new ItemAdDismissClickListener(this, ad));
                break;
            }
            case 2:
                bindData(data);
                setOnClickListener(new ItemOpenNewsClickListener(this, data));
                // The label shows whether the desktop already has this link, checked against the
                // provider on every bind.
                actionView.setText(findWebShortcut(data.linkUrl) ? R.string.topmenu_remove_shortcut
                        : R.string.topmenu_add_shortcut);
                actionView.setOnClickListener(new ItemActionClickListener(this, data));
                break;
            case 3:
                bindData(data);
                setOnClickListener(new ItemThemeDetailClickListener(this, data));
                actionView.setText(R.string.topmenu_more_themes);
                actionView.setOnClickListener(new ItemThemeShopClickListener(this));
                break;
            case 4:
                bindData(data);
                actionView.setText(R.string.topmenu_wallpaper);
                actionView.setOnClickListener(new ItemWallpaperClickListener(this));
                break;
            case 5:
                // Reads the first four shortcuts, so a type 5 row needs at least four.
                for (int i = 0; i < cells.length; i++) {
                    LaunchInfo info = (LaunchInfo) item.shortcuts.get(i);
                    cells[i].setText(info.title);
                    cells[i].setCompoundDrawablesWithIntrinsicBounds(null, info.icon, null, null);
                    cells[i].setOnClickListener(new ItemShortcutClickListener(this, info));
                }
                break;
        }
    }

    private void bindData(MenuItemData data) {
        titleView.setText(data.name);
        descView.setText(data.desc);
        showIcon(data.previewUrl);
    }

    /** 图片按地址标记，未缓存的加载完由ItemTaggedIconCallback设置 */
    private void showIcon(String url) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setTag(url);
        // The drawable can be absent until loading finishes, and the tag records which url this
        // view expects.
        iconView.setBackgroundDrawable(loadIcon(url, new ItemTaggedIconCallback(this)));
    }

    private Drawable loadIcon(String url, SearchIconCallback callback) {
        // Icons are requested at 48dp square.
        int size = DensityUtil.dipToPx(getContext(), 48);
        return SearchIconLoader.getInstance().loadIcon(getContext(), url, callback, size, size);
    }

    private static String webIntent(String url) {
        // Builds the ACTION_VIEW intent for the url in its toUri(0) string form, the value
        // compared against the provider's intent column.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).toUri(0);
    }

    /** 桌面上有没有这个网址的快捷方式 */
    private boolean findWebShortcut(String url) {
        Cursor c = getContext().getContentResolver().query(LauncherProvider.CONTENT_URI, null, "intent = ?",
                new String[]{webIntent(url)}, null);
        try {
            // Any matching row counts, so duplicates still read as present.
            return c.getCount() > 0;
        } finally {
            c.close();
        }
    }

    /** 网址快捷方式：桌面上已有则删除，否则取到图标后加到桌面 */
    void handleItemAction(MenuItemData item) {
        if (findWebShortcut(item.linkUrl)) {
            // Deletes every desktop row with this exact intent string.
            getContext().getContentResolver().delete(LauncherProvider.CONTENT_URI, "intent = ?",
                    new String[]{webIntent(item.linkUrl)});
            refreshDesktop();
            // Posted to the list, so it runs after this call returns, on the list's thread.
            parentList.post(new ItemRemoveRunnable(this));
        } else {
            SearchIconCallback callback = new ItemIconLoadCallback(this, item, item.name);
            // A cached icon comes back at once; otherwise this returns null and the callback runs
            // later.
            Drawable icon = loadIcon(item.previewUrl, callback);
            if (icon != null) {
                // Calling the callback directly sends the cached case down the same path as a
                // later load.
                callback.onIconLoaded(icon, item.previewUrl);
            }
        }
    }

    /** 把点击时那一行的网址作为快捷方式放到桌面的空格上 */
    void addShortcut(String title, String link) {
        // Returns screen, cellX and cellY in that order, or null when the desktop has no free
        // cell, in which case nothing is added.
        int[] cell = LauncherModel.findEmptyCell(getContext());
        if (cell == null) {
            return;
        }
        LauncherItemInfo info = new LauncherItemInfo();
        info.itemType = ItemInfo.ITEM_TYPE_BUILTIN_SHORTCUT;
        info.screen = cell[0];
        info.cellX = cell[1];
        info.cellY = cell[2];
        info.title = title;
        info.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        LauncherModel.addItemToDatabase(getContext(), info, false);
        refreshDesktop();
        // Redraws the rows, so the news row's button switches to the remove label.
        parentList.refresh();
    }

    private static void refreshDesktop() {
        // Skipped when no launcher instance is available.
        if (AppEnvironment.getLauncher() != null) {
            AppEnvironment.getLauncher().scheduleRefresh(0);
        }
    }
}
