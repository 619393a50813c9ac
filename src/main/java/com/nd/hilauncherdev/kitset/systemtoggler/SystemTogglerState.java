/*
 * Holds the flashlight toggle's broadcast action and the last known flashlight state, both as
 * process-wide static fields.
 */
package com.nd.hilauncherdev.kitset.systemtoggler;

/**
 * 系统开关的当前状态
 */
public class SystemTogglerState {
    public static final String FLASH_TOGGLE_ACTION = "com.nd.android.launcher91.FLASH_TOGGLE";

    /** 手电筒是否打开 */
    public static boolean flashEnabled;
}
