package com.nd.hilauncherdev.myphone.backup.model;

import com.nd.hilauncherdev.datamodel.PathConfig;

/**
 * 备份的共享状态
 */
public class BackupState {
    /** 用户要求停止正在进行的备份 */
    public static boolean stopRequested;
    /** 选择备份数据的界面已不在前台 */
    public static boolean paused;
    /** 备份的应用安装包所在目录，以'/'结尾 */
    public static String backupDir = PathConfig.BASE_DIR + "backup/app/";
}
