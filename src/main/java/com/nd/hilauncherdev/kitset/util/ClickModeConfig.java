/*
 * Process-wide channel mode that can change at run time; it starts at 1.
 */
package com.nd.hilauncherdev.kitset.util;

/**
 * 渠道模式：1 桌面自有广告渠道（清理），2 H5游戏渠道
 */
public class ClickModeConfig {
    public static int mode = 1;
}
