/*
 * Grid of locally installed theme-shop themes. The first call to loadThemes registers for
 * theme-list broadcasts and rebuilds the list in the background. refreshThemes puts a default
 * entry first, appends rows from the Theme table newest first, moves the current theme to position
 * 1, builds a new adapter and sends message 2 to the handler. Clicks open a detail screen and long
 * clicks offer deletion. On resume, pendingTheme is checked so a theme whose package is gone loses
 * its record.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.framework.DialogUtil;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.shop3.customview.LoadingDialog;
import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.ThemeNavigator;
import com.nd.hilauncherdev.theme.ThemeShopSimpleTheme;
import com.nd.hilauncherdev.theme.config.ThemeConfig;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.db.ThemeDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题商店本地主题界面
 */
public class ThemeShopLocalThemeManagerView extends CommonAppView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    Context context;
    GridView gridView;
    /**
     * The handler is created with the view, so its messages run on the thread that built the view
     * even when refreshThemes sends from a background thread.
     */
    Handler handler = new ThemeShopLocalThemeHandler(this);
    /**
     * Replaced on every refresh and set to null in onDestroyView.
     */
    LocalThemeGridAdapter adapter;
    /**
     * Reassigned to a fresh list on every refresh. The adapter built from it holds the same list
     * object.
     */
    private List themes = new ArrayList();
    LoadingDialog progressDialog;
    /**
     * Theme whose removal is awaited. checkPendingTheme reads it and clears it.
     */
    ThemeShopSimpleTheme pendingTheme = null;
    /**
     * Starts at -1. A refresh that finds the current theme leaves it at 0 or 1, because that entry
     * is moved right after the default.
     */
    int selectedIndex = -1;
    private LayoutInflater inflater;
    private BroadcastReceiver themeReceiver = new LocalThemeRefreshReceiver(this);
    /** 首次 loadThemes 时注册广播并加载 */
    boolean firstLoad = true;

    public ThemeShopLocalThemeManagerView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.theme_local_manager_view, null));
        initGrid();
    }

    /**
     * 初始化列表
     */
    private void initGrid() {
        gridView = (GridView) findViewById(R.id.local_theme_gridview);
        // The adapter wraps the themes list itself, so the grid starts empty until the first
        // refresh.
        adapter = new LocalThemeGridAdapter(this, themes, gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    /**
     * 加载数据
     */
    public void loadThemes() {
        if (firstLoad) {
            firstLoad = false;
            IntentFilter flter = new IntentFilter();
            flter.addAction(ThemeActions.THEME_LIST_CHANGED_ACTION);
            // The receiver registered here is the one onDestroyView unregisters.
            context.registerReceiver(themeReceiver, flter);
            // The rebuild runs off the calling thread and hands its result back through message 2.
            ThreadUtils.runInBackground(new ThemeShopReloadRunnable(this));
            ThreadUtils.runAsync(new UpdateRunnable(this));
        }
    }

    @Override
    public void onResumeView() {
        super.onResumeView();
        // Runs on every resume, so a pending removal is checked as soon as the view comes back.
        checkPendingTheme();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(themeReceiver);

        if (adapter != null) {
            // Nulling the adapter after clearing makes a second onDestroyView skip this block.
            adapter.clearThemes();
            adapter = null;
            // 主动垃圾回收
            System.gc();
        }
    }

    /**
     * 如果待删除的主题已被卸载，则同步删除其记录
     */
    public void checkPendingTheme() {
        if (pendingTheme != null) {
            // 最后要删除的主题是否已经删除?根据包来判断
            boolean invalid = false;
            try {
                // createPackageContext throws NameNotFoundException when no package with that id
                // is installed, which is taken to mean the uninstall finished.
                context.createPackageContext(pendingTheme.id, 0);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                invalid = true;
            }
            if (invalid) {
                // 已经删除，删除主题记录
                ThemeManager.getInstance().deleteTheme(context, pendingTheme.id);
                // 通知皮肤包删除下载记录
                notifyThemeDeleted(pendingTheme.id);
                adapter.removeTheme(pendingTheme);
                adapter.notifyDataSetChanged();
            }
            // Cleared whether or not the package is gone, so a theme that is still installed is
            // checked only once.
            pendingTheme = null;
        }
    }

    /**
     * 重新获取主题数据
     */
    final synchronized void refreshThemes() {
        // A new list is built instead of changing the one the current adapter shows. The grid
        // keeps its old data until the new adapter is handed over.
        themes = new ArrayList();

        // 创建默认的主题
        ThemeShopSimpleTheme t = createDefaultTheme();
        themes.add(t);

        // 本地主题
        themes.addAll(queryLocalThemes(context));

        // 标记当前使用的主题
        for (int i = 0; i < themes.size(); i++) {
            ThemeShopSimpleTheme t2 = (ThemeShopSimpleTheme) themes.get(i);
            // The comparison ignores case. Example: a current id found at index 4 is removed and
            // reinserted at 1, entries 1 to 3 shift to 2 to 4, and selectedIndex becomes 1.
            if (ThemeConfig.getInstance(context).getCurrentThemeId().equalsIgnoreCase(t2.id)) {
                selectedIndex = i;
                // 当前主题移动到默认主题之后显示
                if (selectedIndex > 1) {
                    themes.remove(t2);
                    themes.add(1, t2);
                    selectedIndex = 1;
                }
            }
        }
        // The new adapter is not attached here. Message 2 lets the display step run on the
        // handler's thread.
        adapter = new LocalThemeGridAdapter(this, themes, gridView);
        handler.sendEmptyMessage(2);
    }

    /**
     * 查询本地皮肤列表
     */
    public List queryLocalThemes(Context context) {
        List themeList = new ArrayList();
        // Only rows with scene_id -1 are read, newest install first. The same -1 is written into
        // each theme's sceneId.
        String sql = "select * from Theme where scene_id=? order by install_time desc";
        ThemeDatabase db = ThemeDatabase.getInstance(context);
        Cursor cursor = db.query(sql, new String[]{"-1"});
        if (cursor != null) {
            // moveToFirst returns false on an empty result, so an empty table yields an empty
            // list.
            boolean hasAny = cursor.moveToFirst();
            while (hasAny) {
                String themeId = cursor.getString(cursor.getColumnIndex("ID"));
                String themeFlagId = cursor.getString(cursor.getColumnIndex("ID_FLAG"));
                String name = cursor.getString(cursor.getColumnIndex("NAME"));
                String enName = cursor.getString(cursor.getColumnIndex("EN_NAME"));
                String desc = cursor.getString(cursor.getColumnIndex("DESC"));
                String enDesc = cursor.getString(cursor.getColumnIndex("EN_DESC"));
                String version = cursor.getString(cursor.getColumnIndex("Version"));
                String versionCode = cursor.getString(cursor.getColumnIndex("versioncode"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                long installTime = cursor.getLong(cursor.getColumnIndex("install_time"));
                String path = cursor.getString(cursor.getColumnIndex("PATH"));
                int resType = cursor.getInt(cursor.getColumnIndex("res_type"));
                // support_v6 and guarded are stored as integers, and only the value 1 counts as
                // true.
                boolean supportV6 = cursor.getInt(
                        cursor.getColumnIndex("support_v6")) == 1;
                boolean guarded = cursor.getInt(cursor.getColumnIndex("guarded")) == 1;
                int guardedVersion = cursor.getInt(cursor.getColumnIndex("guarded_version"));
                int launcherMinVersion = cursor.getInt(cursor.getColumnIndex("launcher_min_version"));

                ThemeShopSimpleTheme theme = new ThemeShopSimpleTheme();
                theme.id = themeId;
                // The id doubles as the package name, matching checkPendingTheme, which also uses
                // the id as a package name.
                theme.packageName = themeId;
                theme.idFlag = themeFlagId;
                theme.name = name;
                theme.enName = enName;
                theme.desc = desc;
                theme.enDesc = enDesc;
                theme.version = version;
                // -1 is passed as the fallback when the version code and type strings are parsed.
                theme.versionCode = StringUtils.parseInt(versionCode, -1);
                theme.type = StringUtils.parseInt(type, -1);
                theme.installTime = installTime;
                theme.path = path;
                theme.sceneId = "-1";
                theme.resType = resType;
                theme.supportV6 = supportV6;
                theme.guarded = guarded;
                theme.guardedVersion = guardedVersion;
                theme.launcherMinVersion = launcherMinVersion;
                themeList.add(theme);

                hasAny = cursor.moveToNext();
            }
            cursor.deactivate();
            cursor.close();
        }
        // The database is closed on every call, including when the query returned no cursor.
        db.close();
        return themeList;
    }

    /**
     * 创建默认主题
     */
    private ThemeShopSimpleTheme createDefaultTheme() {
        ThemeShopSimpleTheme t = new ThemeShopSimpleTheme();
        // Id "0" marks the default entry. The current-theme loop compares it like any other id, so
        // it can be the selected one.
        t.id = "0";
        t.name = context.getResources().getString(R.string.theme_shop_theme_default_name);
        t.enName = context.getResources().getString(R.string.theme_shop_theme_default_name);
        return t;
    }

    /**
     * 打开主题管理器
     */
    final void openThemeManager() {
        // When the context is not an Activity, nothing is started.
        if (context instanceof Activity) {
            ThemeNavigator.startThemeManager(context);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ThemeShopSimpleTheme theme = adapter.getTheme(position);
        // V6 themes open the V6 detail activity by v6ThemeId. Other themes go through an implicit
        // intent carrying the theme id, started through IntentUtil.
        if (theme.isV6) { // V6主题
            Intent intentToDetail = new Intent();
            intentToDetail.setClass(context, ThemeShopV6DetailActivity.class);
            intentToDetail.putExtra("themesp", AppConstants.THEME_SP);
            intentToDetail.putExtra("themeid", theme.v6ThemeId);
            intentToDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentToDetail);
        } else {
            Intent intent = new Intent("com.nd.android.launcher91.LocalThemeDetailActivity");
            // FLAG_ACTIVITY_CLEAR_TOP reuses a detail screen already in the task instead of
            // stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("themeId", theme.id);
            IntentUtil.startActivitySafely(context, intent);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean onItemLongClick(final AdapterView parent, View view,
                                   final int position, long id) {
        if (position == 0 || selectedIndex == position) {
            // 默认主题和选中的主题不允许删除
            return false;
        }

        // The earlier check has already ruled out position 0 and the selected index, so the theme
        // fetched here is never the default entry.
        final ThemeShopSimpleTheme theme = adapter.getTheme(position);
        if (theme.isV6) {
            // V6主题不能删除
            return false;
        }
        confirmDelete(theme);
        // Returns true once the dialog is shown, so the long press is consumed.
        return true;
    }

    /**
     * 提示用户删除主题
     */
    public void confirmDelete(final ThemeShopSimpleTheme theme) {
        // Deletion itself is left to ThemeDeleteClickListener, which is created with this view and
        // the chosen theme.
        DialogUtil.createConfirmDialog(context, context.getString(R.string.delete_theme),
                context.getString(R.string.theme_shop_delete_theme_msg),
                new ThemeDeleteClickListener(this, theme)).show();
    }

    /**
     * 通知皮肤包模块删除下载记录
     */
    public void notifyThemeDeleted(String themeId) {
        // An empty id sends nothing.
        if (!StringUtils.isEmpty((CharSequence) themeId)) {
            Intent delThemeIntent = new Intent("nd.pandahome.request.theme.delete.downlog");
            // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in apps in the stopped state get the
            // broadcast.
            delThemeIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            delThemeIntent.putExtra("themeid", themeId);
            AppContextHolder.getContext().sendBroadcast(delThemeIntent);
        }
    }
}
