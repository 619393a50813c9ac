/*
 * Wraps one private SharedPreferences file as a process-wide singleton. It holds the recent search
 * history, the downloaded hot-word list with its save time, and flags and indices for the search
 * plugin and widget. Lists are stored as numbered keys plus a count key, and readers loop from
 * zero up to the count, so the count decides which entries are visible, not whether the keys
 * exist. Every write uses commit.
 */
package com.nd.hilauncherdev.launcher.search.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.nd.hilauncherdev.launcher.search.model.HotWord;

import java.util.ArrayList;

public class SharePreferencesHelper {
    private static final String FILE_NAME = "popularWordsRecords";//热词文件的名字
    private static final String RECORD_NAME = "record";//最近搜索记录的名字，后边是个int从0开始的索引
    private static final String HOT_WORDS = "hotKey";//热词记录的名字
    private static final String HOT_WORDS_COUNT = "hotKeyCount";//热词记录的条数
    private static final String HOT_WORDS_SAVE_TIME = "hotKeySaveTime";//热词记录的保存时间，用于与新更新的热词时间进行比较
    private static final String HOT_WORDS_WIDGET_INDEX = "hotKeyWidgetIndex";//保存widget热词的索引位置
    private static final String HOT_WORDS_BATCH_WIDGET_INDEX = "hot_words_batch_widget_index";// 保存Widget热词的批次索引位置

    /**
     * Stays null if the no-argument constructor is used; only the Context constructor opens the
     * file.
     */
    private SharedPreferences sp = null;
    public static final int SAVE_COUNT_MAX = 9;

    private static SharePreferencesHelper helper = null;

    private SharePreferencesHelper() {
    }

    private SharePreferencesHelper(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharePreferencesHelper getSharePreferencesHelperInstance(Context context) {
        if (helper == null) {
            // The application context is kept so the shared instance does not hold the caller's
            // context; later calls ignore their context argument.
            helper = new SharePreferencesHelper(context.getApplicationContext());
        }
        return helper;
    }

    /**
     * 保存当前搜索内容列表的方法
     * 最新的放在列表的最前边
     *
     * @param record
     */
    public void savePopularWordsRecords(String record) {

        if (record != null) {
            Editor editor = sp.edit();

            int size = 0;

            int count = sp.getInt("count", 0);
            // With existing history, the new record goes first and is followed by the old
            // non-empty entries minus any equal to it, so a repeated search moves to the front
            // instead of appearing twice.
            if (count != 0) {
                ArrayList list = new ArrayList();

                list.add(record);

                for (int i = 0; i < count; i++) {
                    String str = sp.getString(RECORD_NAME + "_" + i, "");
                    if (!"".equals(str) && !str.equals(record)) {
                        list.add(str);
                    }
                }

                // Caps the history at SAVE_COUNT_MAX: with nine stored entries and a new one, the
                // list holds ten, and only indices 0 to 8 are rewritten, which drops the oldest.
                if (list.size() >= SAVE_COUNT_MAX) {
                    size = SAVE_COUNT_MAX;
                    for (int i = 0; i < SAVE_COUNT_MAX; i++) {
                        editor.putString(RECORD_NAME + "_" + i, (String) list.get(i));
                    }
                } else {
                    // Keys past the new size keep their old values, but the count written below
                    // hides them from readers.
                    size = list.size();
                    for (int i = 0; i < list.size(); i++) {
                        editor.putString(RECORD_NAME + "_" + i, (String) list.get(i));
                    }
                }
            } else {
                size = 1;
                editor.putString(RECORD_NAME + "_" + 0, record);
            }
            editor.putInt("count", size);

            editor.commit();
        }
    }

    /**
     * 删除所有的搜索关键字
     */
    public void delPopularWordsRecords() {
        int count = sp.getInt("count", 0);
        // Only the count is reset; the numbered record keys stay in the file but are no longer
        // read.
        if (count > 0) {
            count = 0;
        }
        Editor editor = sp.edit();
        editor.putInt("count", count);
        editor.commit();
    }

    /**
     * 获取曾经插入过的词组列表
     *
     * @return
     */
    public ArrayList getPopularWordsRecords() {
        int count = sp.getInt("count", 0);

        ArrayList records = null;
        // Returns null, not an empty list, when no history was saved or it was cleared, so callers
        // must check for null.
        if (count == 0) {
            // Nothing to do.
        } else {
            records = new ArrayList();

            // 循环取出目前已记录的
            for (int i = 0; i < count; i++) {
                String keyWord = sp.getString(RECORD_NAME + "_" + i, "");

                // Blank entries are skipped, so the returned size can be smaller than count.
                if (!"".equals(keyWord)) {
                    records.add(keyWord);
                }
            }
        }

        return records;
    }

    public void isObtainDuRecommends(boolean isObatin) {
        Editor editor = sp.edit();
        editor.putBoolean("isObtain", isObatin);
        editor.commit();
    }

    public boolean getObtainDuRecommends() {
        return sp.getBoolean("isObtain", false);
    }

    /* 搜索插件 ================= */
    public void putDuRecommendParams(String key, String value) {
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getDuRecommendParams(String key) {
        return sp.getString(key, "");
    }

    public void putBooleanValue(String key, boolean value) {
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    /* 热词数据 ================= */
    public void savePopularWordsList(ArrayList list) {
        Editor editor = sp.edit();

        // 清除旧的热词记录
        int count = sp.getInt(HOT_WORDS_COUNT, 0);
        // Removes the previous entries by the old count before writing, so a shorter new list
        // leaves no stale keys behind.
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                editor.remove(HOT_WORDS + "_" + i + "_");
            }
        }

        editor.putInt(HOT_WORDS_COUNT, list.size());
        for (int i = 0; i < list.size(); i++) {
            // Each element must be a HotWord; only its keyword is persisted.
            editor.putString(HOT_WORDS + "_" + i + "_", ((HotWord) list.get(i)).getKeyword());
        }

        editor.commit();
    }

    /**
     * 用于存储目前已经保存的时间，这个时间将用于判断最新获取到的热词更新时间
     *
     * @param time
     */
    public void savePopularWordsTime(String time) {
        sp.edit().putString(HOT_WORDS_SAVE_TIME, time).commit();
    }

    /**
     * 获取目前完整的热词列表
     *
     * @return
     */
    public ArrayList getPopularWordsList() {
        ArrayList list = new ArrayList();

        int count = sp.getInt(HOT_WORDS_COUNT, 0);
        // Unlike the search history, this returns an empty list when nothing is stored, and a
        // blank stored keyword still yields a HotWord with an empty keyword.
        if (count == 0) {
            // Nothing to do.
        } else {
            // 循环取出目前已记录的
            for (int i = 0; i < count; i++) {
                HotWord hWords = new HotWord();
                String keyWord = sp.getString(HOT_WORDS + "_" + i + "_", "");
                hWords.setKeyword(keyWord);
                list.add(hWords);
            }
        }
        return list;
    }

    /**
     * 获取目前完整的热词列表的条数
     *
     * @return
     */
    public int getPopularWordsCount() {
        return sp.getInt(HOT_WORDS_COUNT, 0);
    }

    /**
     * 获取目前所存储的热词的存储时间
     *
     * @return
     */
    public String getPopularWordsSaveTime() {
        // An empty string means no time has been saved yet.
        return sp.getString(HOT_WORDS_SAVE_TIME, "");
    }

    /**
     * 保存桌面热词更新按钮上，目前展示的关键字条目
     *
     * @param modeKeyIndex
     */
    public void saveWidgetWordsIndex(int modeKeyIndex) {
        sp.edit().putInt(HOT_WORDS_WIDGET_INDEX, modeKeyIndex).commit();
    }

    /**
     * 获取桌面热词按钮目前展示的关键字条目
     *
     * @return
     */
    public int getPopularWordsWidgetIndex() {
        // -1 means no index has been saved yet; the batch index below uses the same default.
        return sp.getInt(HOT_WORDS_WIDGET_INDEX, -1);
    }

    public void saveWidgetWordsBatchIndex(int batchIndex) {
        sp.edit().putInt(HOT_WORDS_BATCH_WIDGET_INDEX, batchIndex).commit();
    }

    public int getPopularWordsWidgetBatchIndex() {
        return sp.getInt(HOT_WORDS_BATCH_WIDGET_INDEX, -1);
    }
}
