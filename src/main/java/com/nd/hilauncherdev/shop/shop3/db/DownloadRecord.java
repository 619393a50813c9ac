/*
 * Mutable row holder with public fields and no behaviour; strings start null and numbers start at
 * zero until set.
 */
package com.nd.hilauncherdev.shop.shop3.db;

/** 表 DowningTask 的一行：一个主题的下载记录 */
public class DownloadRecord {
    public String themeName;
    public String themeId;
    public String downUrl;
    public String picUrl;
    public String price;
    public String marketUrl;
    public String tmpFilePath;
    public String newThemeId;
    public String cid;
    public int startId;
    public int isUpdate;
    public int state;
    public int themeVersion;
    public int usedFlag;
    public long totalSize;
}
