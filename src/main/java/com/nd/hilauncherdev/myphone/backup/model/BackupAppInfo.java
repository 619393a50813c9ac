/*
 * Plain data holder; path is the file DeleteBackupAppsTask removes, and lastModified is the key
 * LoadBackupAppsTask sorts on.
 */
package com.nd.hilauncherdev.myphone.backup.model;

import android.graphics.drawable.Drawable;

/**
 * 一个已备份的应用安装包：名称、图标、版本由安装包读出，大小(MB)与日期已格式化
 */
public class BackupAppInfo {
    public Drawable icon;
    public String name;
    public String versionName;
    public String size;
    public String date;
    public String path;
    public long lastModified;
}
