/*
 * A ScrollView that finds its hot word view, record view, grid and ad view once inflated, then
 * repopulates them on refresh. refresh clears and rebuilds the grid adapter and starts the grid
 * and hot word loaders on background threads. It re-reads the saved records and loads the ad
 * unless the channel is 3. pageType must be set before refresh, because it is passed to the hot
 * words, ad and record views.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.android.launcher91.R;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.nd.hilauncherdev.kitset.util.AdChannelConfig;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.launcher.search.adapter.AppListAdapter;
import com.nd.hilauncherdev.launcher.search.helper.SharePreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class PopularScrollView extends ScrollView {

    HotWordView hotWordView;
    private PopularScanRecordView scanRecordView;
    public PopularGridView gridView;
    AppListAdapter adapter;

    PopularWordsClickListener wordListener;

    /**
     * Cleared on each refresh; the grid adapter is given this same list instance.
     */
    List hotWords = new ArrayList();
    List gridItems = new ArrayList();
    /**
     * Built with this view, so messages posted to it are handled by PopularScrollHandler for this
     * container.
     */
    Handler handler = new PopularScrollHandler(this);

    /**
     * 盈利自己管理的广告容器
     */
    private PopularDuADView duAdView;
    // 下拉滚动Scene
    private int pageType;

    public PopularScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hotWordView = (HotWordView) findViewById(R.id.hot_word_view);
        scanRecordView = (PopularScanRecordView) findViewById(R.id.popular_scan_record_view);
        gridView = (PopularGridView) findViewById(R.id.popular_grid_view);
        duAdView = (PopularDuADView) findViewById(R.id.popular_du_ad_view);
    }

    public void setWordListener(PopularWordsClickListener wordListener) {
        this.wordListener = wordListener;
        // Before inflation hotWordView is null, so the listener is only stored and not passed on.
        if (hotWordView != null) {
            hotWordView.setListener(this.wordListener);
        }
    }

    public void refresh() {
        loadGrid();
        loadHotWords();
        loadDuAd();
    }

    private void loadGrid() {
        gridItems.clear();
        // A new adapter on each refresh replaces the old one and also takes the grid's item
        // clicks.
        adapter = new AppListAdapter(getContext());
        adapter.setItems(gridItems);
        gridView.setNumColumns(4);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(adapter);
        ThreadUtils.execute(loadGridTask);
        // A null record saves nothing and only reloads the stored records into the record view.
        saveAndShowRecords(null);
    }

    private void loadHotWords() {
        hotWords.clear();
        hotWordView.setType(pageType);
        ThreadUtils.execute(loadHotWordTask);
    }

    /**
     * 下拉区域盈利广告，由自身管理
     */
    private void loadDuAd() {
        //设置当前广告所在页面
        duAdView.setScene(pageType);

        //判断广告开关  ：根据渠道来判断
        if (AdChannelConfig.channel != 3) {
            duAdView.loadAd();
        }
    }

    /**
     * 重新加载广告
     */
    public void reloadDuAd() {
        // Null before inflation, so a reload requested that early does nothing.
        if (duAdView != null) {
            //根据渠道状态来决定是否重新加载广告
            if (AdChannelConfig.channel != 3)
                duAdView.loadAdIfEnabled();
        }
    }

    private Runnable loadGridTask = new TopUseDataLoader(this);

    private Runnable loadHotWordTask = new PopularWordsLoader(this);

    private PopularWordsActionListener scanListener = new PopularScrollActionAdapter(this);

    /**
     * Read by loadHotWords, loadDuAd and saveAndShowRecords, so it must be set before refresh.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void saveAndShowRecords(String record) {
        SharePreferencesHelper helper = SharePreferencesHelper
                .getSharePreferencesHelperInstance(getContext());
        // A non-null record is saved first, so the list read just below already contains it.
        if (record != null) {
            helper.savePopularWordsRecords(record);
        }
        scanRecordView.setScene(this.pageType);
        scanRecordView.setRecords(helper.getPopularWordsRecords(), scanListener);
    }
}
