/*
 * Loads and holds the top menu's list data. When the device is online, loadData asks the ad SDK
 * for a row of recommended ads and a message box ad. It then reads menu items on a background
 * thread and posts them to updateHandler, which runs on the main looper, as message 4 for an empty
 * list or 5 otherwise. Ads collected in recommendAds and msgBoxAds reach rows through getAds, and
 * refresh redraws rows when their state changes.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.nd.android.launcherbussinesssdk.ads.AdRequestManager;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.menu.topmenu.adapter.TopMenuAdapter;
import com.nd.hilauncherdev.menu.topmenu.data.MenuDataManager;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 顶部菜单的列表。数据与广告在后台加载，列表的变化都经updateHandler（ListUpdateHandler）在主线程完成
 */
public class TopMenuListViewLayout extends ListView implements Runnable {
    /** 推荐广告（一行四个）与消息框广告的广告位 */
    static final int RECOMMEND_AD_ID = 11335;
    static final int MSG_BOX_AD_ID = 11527;
    private static final int ADS_PER_ROW = 4;

    TopMenuAdapter adapter;
    Context context;
    /** 顶部菜单（TopMenuMainLayout） */
    View topMenuView;
    /** 本列表，行里刷新用 */
    TopMenuListViewLayout topMenuLayout;
    ArrayList<MenuItem> items = new ArrayList<MenuItem>();
    View loadingView;
    int loadState;
    TopMenuItemFactory itemFactory;
    /**
     * Bound to the main looper, so messages posted from the loader thread are handled on the UI
     * thread.
     */
    Handler updateHandler = new ListUpdateHandler(this, Looper.getMainLooper());
    ArrayList recommendAds = new ArrayList();
    ArrayList msgBoxAds = new ArrayList();
    /**
     * Round-robin position in msgBoxAds.
     */
    int adIndex;

    public TopMenuListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        topMenuLayout = this;
        itemFactory = new TopMenuItemFactory(this);
    }

    boolean canShowMsgBox() {
        return !msgBoxAds.isEmpty();
    }

    /** recommend时为一行的推荐广告（没有时null），否则轮流取一条消息框广告 */
    Object getAds(boolean recommend) {
        if (recommend) {
            // Returns a copy, so a row keeps its ads even if the shared list changes later.
            return recommendAds.isEmpty() ? null : new ArrayList(recommendAds);
        }
        // With three ads, successive calls use indices 0, 1, 2, then 0 again as adIndex grows.
        return msgBoxAds.isEmpty() ? null : msgBoxAds.get(adIndex++ % msgBoxAds.size());
    }

    /** 一行只放得下四个推荐广告 */
    void prepareAds(Collection ads) {
        // Expects a modifiable List and drops entries from the end, so six ads become the first
        // four.
        List list = (List) ads;
        while (list.size() > ADS_PER_ROW) {
            list.remove(list.size() - 1);
        }
    }

    void reset() {
        updateHandler.sendEmptyMessage(6);
    }

    /** 联网时先请求广告（4秒内没有则换成快捷方式行），再在后台读取菜单数据 */
    void loadData() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            AdRequestManager.getInstance().loadAdBatch(RECOMMEND_AD_ID, ADS_PER_ROW, new ListLoadCallback(this));
            AdRequestManager.getInstance().loadAdBatch(MSG_BOX_AD_ID, 1, new ListSetCallback(this));
            // Offline, no ad requests or factory refresh are made, but local data still loads
            // below.
            itemFactory.scheduleRefresh();
        }
        ThreadUtils.execute(this);
    }

    @Override
    public void run() {
        List<MenuItem> list = MenuDataManager.getInstance().loadMenuItems(context);
        // An empty result means there are no stored resources, since MenuDataManager then leaves
        // out the header and footer too.
        updateHandler.obtainMessage(list.isEmpty() ? 4 : 5, list).sendToTarget();
    }

    /** 行的状态（如网址快捷方式）变了，重画 */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
