/*
 * Counts the recent search records kept by SharePreferencesHelper. It uses the app-wide context,
 * so callers need no Context, and a null list counts as zero.
 */
package com.nd.hilauncherdev.launcher.search.manager;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.launcher.search.helper.SharePreferencesHelper;

import java.util.List;

/**
 * 最近搜索记录
 */
public class ScanRecordManager {

    public static int getRecordCount() {
        List records = SharePreferencesHelper.getSharePreferencesHelperInstance(AppEnvironment.getContext()).getPopularWordsRecords();
        return records == null ? 0 : records.size();
    }
}
