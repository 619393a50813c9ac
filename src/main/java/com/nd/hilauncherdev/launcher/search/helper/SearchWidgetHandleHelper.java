/*
 * Splits the stored hot words into batches of BATCH_SIZE and broadcasts one batch per call for the
 * desktop search bar. The last batch index shown is kept in SharePreferencesHelper, so successive
 * calls rotate through the batches and wrap around. ACTION_UPDATE_EVERYDAY restarts at the first
 * batch.
 */
package com.nd.hilauncherdev.launcher.search.helper;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.launcher.search.model.HotWord;

import java.util.List;

/**
 * 桌面搜索栏的热词：每次请求广播下一批热词（search_hot_key_update_batch_action，extra hotKey，以"-;"连接）
 */
public class SearchWidgetHandleHelper {
    public static final String ACTION_UPDATE_BATCH = "search_hot_key_update_batch_action";
    public static final String ACTION_INIT_BATCH = "search_hot_key_init_batch_action";
    public static final String ACTION_UPDATE_EVERYDAY = "search_hot_key_update_everyday_action";
    /** 一批的热词数 */
    static final int BATCH_SIZE = 3;

    private static final SearchWidgetHandleHelper INSTANCE = new SearchWidgetHandleHelper();

    public static SearchWidgetHandleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化时显示下一批，热词更新后从第一批开始；还没有热词（搜索界面取到后才有）时不广播
     */
    public void actionToUpdateHotKey(Context context, String action) {
        SharePreferencesHelper helper = SharePreferencesHelper.getSharePreferencesHelperInstance(context);
        List words = helper.getPopularWordsList();
        if (words.isEmpty()) {
            return;
        }
        // Ceiling division: 7 words give (7+2)/3 = 3 batches, and the last batch holds one word.
        int batches = (words.size() + BATCH_SIZE - 1) / BATCH_SIZE;
        // Every action other than ACTION_UPDATE_EVERYDAY advances, ACTION_INIT_BATCH included.
        // With 3 batches and a stored index of 2, the next batch is (2+1)%3 = 0.
        int batch = ACTION_UPDATE_EVERYDAY.equals(action) ? 0 : (helper.getPopularWordsWidgetBatchIndex() + 1) % batches;
        // The index is saved before the broadcast, so the next call continues from this batch.
        helper.saveWidgetWordsBatchIndex(batch);
        StringBuilder hotKey = new StringBuilder();
        // The min keeps the short final batch in range: with 7 words, batch 2 covers index 6 only.
        for (int i = batch * BATCH_SIZE; i < Math.min(words.size(), (batch + 1) * BATCH_SIZE); i++) {
            // The separator goes only between words, so three words give "a-;b-;c".
            if (hotKey.length() > 0) {
                hotKey.append("-;");
            }
            hotKey.append(((HotWord) words.get(i)).getKeyword());
        }
        Intent intent = new Intent(ACTION_UPDATE_BATCH);
        intent.putExtra("hotKey", hotKey.toString());
        context.sendBroadcast(intent);
    }
}
