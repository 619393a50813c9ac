package com.nd.hilauncherdev.shop.shop3.db;

/**
 * 表 DowningTask 的一行：一个主题的下载记录
 */
public class DownloadRecord {
    public String themeName, themeId, downUrl, picUrl, price, marketUrl, tmpFilePath, newThemeId, cid;
    /** state 3：已安装，newThemeId 为安装后的本地主题 id */
    public int startId, isUpdate, state, themeVersion, usedFlag;
    public long totalSize;
}
